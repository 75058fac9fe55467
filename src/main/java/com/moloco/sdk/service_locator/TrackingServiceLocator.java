/*
 * Holds one lazily created tracker value, built by an InstanceProvider factory the first time
 * getValue is called.
 */
package com.moloco.sdk.service_locator;

import providers.InstanceProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class TrackingServiceLocator {
    @NotNull
    public static final Lazy trackerLazy;

    static {
        trackerLazy = LazyKt.lazy(new InstanceProvider(6));
    }
}
