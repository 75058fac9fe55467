/*
 * Exposes one shared lazy value whose HandlerFactory initializer runs on the first getValue call,
 * not at class load.
 */
package com.moloco.sdk.acm.http;

import handler.HandlerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class HttpDefaults {

    @NotNull
    public static final Lazy httpLazy;

    static {
        httpLazy = LazyKt.lazy(new HandlerFactory(2));
    }
}
