/*
 * Singleton with lazy holders for context, lifecycle and app values, plus a volatile nullable slot
 * for the current SdkInstance. The two static blocks run in textual order at class initialization,
 * so INSTANCE and contextLazy are set before lifecycleLazy and appLazy.
 */
package com.moloco.sdk.service_locator;

import app.dispatch3.ValueSupplier;

import json.JsonFactory;

import providers.InstanceProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.internal.SdkInstance;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred
public final class SdkInternalLocator {
    @NotNull
    public static final SdkInternalLocator INSTANCE;
    @NotNull
    public static final Lazy appLazy;
    @NotNull
    public static final Lazy contextLazy;
    @NotNull
    public static final Lazy lifecycleLazy;
    /**
     * volatile makes a write on one thread visible to readers on other threads; the field stays
     * null until something assigns it.
     */
    @Nullable
    public static volatile SdkInstance sdkInstance;

    static {
        INSTANCE = new SdkInternalLocator();
        contextLazy = LazyKt.lazy(new JsonFactory(6));
    }

    static {
        lifecycleLazy = LazyKt.lazy(new ValueSupplier(6));
        appLazy = LazyKt.lazy(new InstanceProvider(7));
    }
}
