/*
 * Lazy holders for rendering-side dependencies, plus a getter that casts the androidLazy value to
 * PersistentStorage and a factory that builds a fresh RendererContext. Each holder is filled on
 * first read. EventServiceLocator reads rendererLazy and adapterLazy from here.
 */
package com.moloco.sdk.service_locator;

import builders.ComponentBuilder;

import creators.InstanceCreator;

import app.dispatch3.ProviderFactory;
import app.dispatch3.ServiceFactory;

import handler.HandlerFactory;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.internal.android_context.AndroidContext;
import com.moloco.sdk.internal.services.PersistentStorage;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class RenderServiceLocator {

    @NotNull
    public static final Lazy adapterLazy;
    @NotNull
    public static final Lazy androidLazy;
    @NotNull
    public static final Lazy assetLazy;
    @NotNull
    public static final Lazy rendererLazy;
    @NotNull
    public static final Lazy viewLazy;

    @NotNull
    public static RendererContext createAndroidContextInfo() {
        // AndroidContext.get is called with a null argument, and each call makes a new
        // RendererContext rather than caching one.
        return new RendererContext(AndroidContext.get(null));
    }

    @NotNull
    public static PersistentStorage getStorage() {
        // The value comes from androidLazy, so that holder's factory must produce a
        // PersistentStorage or the cast throws ClassCastException.
        Object value = androidLazy.getValue();
        return (PersistentStorage)value;
    }

    static {
        androidLazy = LazyKt.lazy(new HandlerFactory(6));
        adapterLazy = LazyKt.lazy(new ComponentBuilder(6));
        rendererLazy = LazyKt.lazy(new InstanceCreator(5));
        viewLazy = LazyKt.lazy(new ServiceFactory(6));
        assetLazy = LazyKt.lazy(new ProviderFactory(8));
    }
}
