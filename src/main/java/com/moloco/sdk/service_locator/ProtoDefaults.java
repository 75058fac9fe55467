/*
 * Holds one shared lazy value whose JsonSupplier initializer, created with argument 6, runs once
 * on the first getValue call.
 */
package com.moloco.sdk.service_locator;

import json.JsonSupplier;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class ProtoDefaults {

    @NotNull
    public static final Lazy protoConfigLazy;

    static {
        protoConfigLazy = LazyKt.lazy(new JsonSupplier(6));
    }
}
