/*
 * Process-wide service locator built from five static Kotlin lazy holders, each created from a
 * factory object at class load, with typed getters for the services and error-handler holders.
 * Nothing is constructed until a holder's getValue is first called. kotlin.LazyKt.lazy defaults to
 * synchronized mode, so each factory runs once even under concurrent first access, and later calls
 * return the cached instance.
 */
package com.moloco.sdk.service_locator;

import app.dispatch3.ProviderFactory;
import app.dispatch3.ServiceFactory;
import app.dispatch3.ValueFactory;
import app.dispatch3.ValueSupplier;

import json.JsonFactory;

import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.internal.services.CoreServices;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class CoreServiceLocator {

    @NotNull
    public static final Lazy adRegistry;
    @NotNull
    public static final Lazy errorHandlerLazy;
    @NotNull
    public static final Lazy loggerLazy;
    @NotNull
    public static final Lazy sdkServices;
    @NotNull
    public static final Lazy servicesLazy;

    @NotNull
    public static CoreServices getServices() {
        // The cast depends on servicesLazy's factory producing a CoreServices; any other type
        // throws ClassCastException on first use.
        return (CoreServices) servicesLazy.getValue();
    }

    @NotNull
    public static ErrorReportingService getErrorHandler() {
        // Same pattern as getServices: the first call builds the handler, and later calls cast the
        // cached value.
        return (ErrorReportingService)errorHandlerLazy.getValue();
    }

    static {
        // Declaration order does not set creation order; each factory runs only when its holder is
        // first read.
        adRegistry = LazyKt.lazy(new ServiceFactory(4));
        sdkServices = LazyKt.lazy(new ProviderFactory(6));
        servicesLazy = LazyKt.lazy(new ValueFactory(3));
        errorHandlerLazy = LazyKt.lazy(new JsonFactory(5));
        loggerLazy = LazyKt.lazy(new ValueSupplier(5));
    }
}
