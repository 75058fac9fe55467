/*
 * Composable body that shows the native ad's video through VideoPlayerKt.videoPlayer. It reads the
 * VideoAd from the shared NativeAdState and sends player events to a single listener. It builds a
 * playback-control slot from two drawable painters and a placeholder slot from
 * NativeAdPlaceholder. It also forwards the caller's modifier and renderer options. Under the
 * usual flags-and-composer check it emits nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import functions.ContentLambda;
import functions.SlotLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.internal.publisher.nativead.NativeAdModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VideoAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ContentWrapper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlayerCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlayerDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoPlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdContent implements Function2 {
    public final NativeAdState state;
    /**
     * One listener object that fills all three PlayerCallbacks roles.
     */
    public final NativeAdModel.Events.Listener callbacks;
    public final Modifier modifier;
    /**
     * Renderer options passed unchanged as the last object argument of videoPlayer.
     */
    public final RendererOptions adContent;

    public NativeAdContent(NativeAdState state, NativeAdModel.Events.Listener callbacks, Modifier modifier, RendererOptions adContent) {
        this.state = state;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.adContent = adContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.j();
        } else {
            // The ad is read from state each time invoke runs, not captured in the constructor, so
            // a new videoAd in state is used on the next pass.
            VideoAd ad = this.state.videoAd;
            NativeAdModel.Events.Listener listener = this.callbacks;
            Color.b.getClass();
            long j = Color.c;
            // The same listener is passed three times, so a single object backs every callback
            // role the player exposes.
            PlayerCallbacks callbackParams = new PlayerCallbacks(listener, listener, listener);
            // The C and L calls bracket the control-button setup under a fixed key; keep them
            // paired and in this order around it.
            composer.C(-1062465295);
            Alignment.a.getClass();
            // playbackControl gets zeros for its first three long arguments,
            // Alignment.Companion.b, a null, Color.e, and two painters loaded by drawable resource
            // id through the composer.
            ComposableLambdaImpl controlButton = VideoPlayerKt.playbackControl(0L, 0L, 0L, Alignment.Companion.b, null, Color.e, PainterResources_androidKt.a(composer, 2131231435), PainterResources_androidKt.a(composer, 2131231436), composer, 559);
            composer.L();
            ComposableLambdaImpl composableLambdaImpl = NativeAdPlaceholder.placeholderImage;
            int i = PlayerDefaults.DEFAULT;
            composer.C(718660168);
            // The placeholder lambda from NativeAdPlaceholder is wrapped in a ContentWrapper and
            // then in a composable lambda with a fixed key, inside its own C/L bracket.
            ComposableLambdaImpl placeholderSlot = ComposableLambdaKt.b(composer, 1901828083, new ContentWrapper((ContentLambda) composableLambdaImpl));
            composer.L();
            // Passes the ad, the caller modifier, the color value j, the control and placeholder
            // slots, the callbacks and the renderer options; the other optional slots are null and
            // the last three ints are fixed flags.
            VideoPlayerKt.videoPlayer(ad, this.modifier, j, (SlotLambda) controlButton, null, null, null, null, callbackParams, null, null, (SlotLambda) placeholderSlot, this.adContent, composer, 818110848, 0, 1088);
        }
        return Unit.INSTANCE;
    }
}
