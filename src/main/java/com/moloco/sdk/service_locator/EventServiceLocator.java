/*
 * Lazy holders for event-related objects, plus a factory method that builds an EventTracker. The
 * tracker's dependencies come from ServiceProvider, TransportServiceLocator, RenderServiceLocator,
 * and this class's user-tracker and proto-store holders. Reading those holders can trigger their
 * first initialization, so the first createEventTracker call may construct many services.
 */
package com.moloco.sdk.service_locator;

import builders.ComponentBuilder;

import app.dispatch3.ServiceFactory2;

import handler.HandlerFactory;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.internal.services.RendererService;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.TokenService;
import com.moloco.sdk.internal.services.events.EventTracker;
import com.moloco.sdk.internal.services.proto.ProtoAdapter;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ProtoStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class EventServiceLocator {

    @NotNull
    public static final Lazy eventsLazy;
    @NotNull
    public static final Lazy protoStoreLazy;
    @NotNull
    public static final Lazy userTrackerLazy;

    @NotNull
    public static EventTracker createEventTracker() {
        // Each call returns a new EventTracker, but its dependencies are the shared lazy
        // instances, so trackers from separate calls share them. The argument order must match the
        // constructor: network, token, device info, storage, user tracker, renderer, adapter,
        // proto store.
        return new EventTracker(ServiceProvider.getNetworkService(),
                (TokenService) TransportServiceLocator.tokenLazy.getValue(), ServiceProvider.getDeviceInfo(),
                (StorageService) ServiceProvider.storageLazy.getValue(),
                (UserTracker) userTrackerLazy.getValue(), (RendererService) RenderServiceLocator.rendererLazy.getValue(),
                (ProtoAdapter) RenderServiceLocator.adapterLazy.getValue(),
                (ProtoStore) protoStoreLazy.getValue());
    }

    static {
        eventsLazy = LazyKt.lazy(new ServiceFactory2(9));
        userTrackerLazy = LazyKt.lazy(new HandlerFactory(7));
        protoStoreLazy = LazyKt.lazy(new ComponentBuilder(7));
    }
}
