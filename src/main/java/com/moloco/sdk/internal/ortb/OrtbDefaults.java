/*
 * Holds one process-wide lazy value; its ProviderFactory initializer runs once, on the first
 * getValue call.
 */
package com.moloco.sdk.internal.ortb;

import app.dispatch3.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class OrtbDefaults {

    @NotNull
    public static final Lazy lazyConfig;

    static {
        lazyConfig = LazyKt.lazy(new ProviderFactory(4));
    }
}
