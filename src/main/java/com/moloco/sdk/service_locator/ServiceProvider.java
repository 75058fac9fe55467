/*
 * Lazy holders for core device and platform services, each filled from its own factory object on
 * first getValue, with typed getters that cast the network and device-info holders.
 * EventServiceLocator uses both getters and reads storageLazy directly when it builds an
 * EventTracker.
 */
package com.moloco.sdk.service_locator;

import builders.ComponentBuilder;

import creators.InstanceCreator;

import app.dispatch3.ProviderFactory;
import app.dispatch3.ServiceFactory;
import app.dispatch3.ServiceFactory2;
import app.dispatch3.ValueFactory;

import handler.HandlerFactory;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.NetworkService;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class ServiceProvider {

    @NotNull
    public static final Lazy cacheLazy;
    @NotNull
    public static final Lazy clockLazy;
    @NotNull
    public static final Lazy configLazy;
    @NotNull
    public static final Lazy deviceInfoLazy;
    @NotNull
    public static final Lazy networkLazy;
    @NotNull
    public static final Lazy sessionLazy;
    @NotNull
    public static final Lazy storageLazy;

    @NotNull
    public static NetworkService getNetworkService() {
        // Casts on every call, but the NetworkService itself is built only on the first call and
        // reused after that.
        return (NetworkService) networkLazy.getValue();
    }

    @NotNull
    public static DeviceInfoService getDeviceInfo() {
        return (DeviceInfoService) deviceInfoLazy.getValue();
    }

    static {
        // These lines create only the holders; the order in which services are built follows first
        // access, not this order.
        networkLazy = LazyKt.lazy(new ServiceFactory2(7));
        deviceInfoLazy = LazyKt.lazy(new HandlerFactory(5));
        cacheLazy = LazyKt.lazy(new ComponentBuilder(5));
        storageLazy = LazyKt.lazy(new InstanceCreator(4));
        sessionLazy = LazyKt.lazy(new ServiceFactory(5));
        configLazy = LazyKt.lazy(new ProviderFactory(7));
        clockLazy = LazyKt.lazy(new ValueFactory(4));
    }
}
