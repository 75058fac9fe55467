/*
 * Holds process-wide HTTP state: one lazily built value whose factory runs on first getValue, plus
 * two plain mutable static slots for a Ktor client and a user-agent string.
 */
package com.moloco.sdk.acm.http;

import app.dispatch3.ServiceFactory2;

import io.ktor.client.HttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class HttpClientHolder {

    @NotNull
    public static final Lazy clientLazy;
    public static HttpClient httpClient;
    public static String userAgent;

    static {
        clientLazy = LazyKt.lazy(new ServiceFactory2(3));
    }
}
