/*
 * Lazy holders for the HTTP client, token, dispatcher and persistent-transport objects, with typed
 * getters for the client and transport. EventServiceLocator reads tokenLazy from here when it
 * builds an EventTracker.
 */
package com.moloco.sdk.service_locator;

import app.dispatch3.ValueFactory;
import app.dispatch3.ValueSupplier;

import json.JsonFactory;

import providers.InstanceProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import io.ktor.client.HttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class TransportServiceLocator {
    @NotNull
    public static final Lazy dispatcherLazy;
    @NotNull
    public static final Lazy httpClientLazy;
    @NotNull
    public static final Lazy tokenLazy;
    @NotNull
    public static final Lazy transportLazy;

    @NotNull
    public static HttpClient getHttpClient() {
        // Returns the cached client built by httpClientLazy's factory; this getter does not read
        // HttpClientHolder.httpClient.
        return (HttpClient)httpClientLazy.getValue();
    }

    @NotNull
    public static PersistentTransport getPersistentTransport() {
        // The first call runs the transport factory, and later calls cast the same cached object;
        // any other type throws ClassCastException.
        Object value = transportLazy.getValue();
        return (PersistentTransport)value;
    }

    static {
        httpClientLazy = LazyKt.lazy(new ValueFactory(5));
        tokenLazy = LazyKt.lazy(new JsonFactory(7));
        dispatcherLazy = LazyKt.lazy(new ValueSupplier(7));
        transportLazy = LazyKt.lazy(new InstanceProvider(8));
    }
}
