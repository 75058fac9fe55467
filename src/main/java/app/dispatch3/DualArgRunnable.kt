/*
 * Packages a deferred call as a Runnable. The constructor captures a tag and two values, and run
 * casts first and second to the types that tag expects and forwards them to the matching call.
 * Nothing is cached or cleared between runs, so running the same instance twice repeats the call
 * with the same values. Tags 0 to 28 each have their own branch, and every other tag, including
 * negative ones, falls to the last branch. A tag that does not match the captured types throws
 * ClassCastException inside run, on whichever thread executes it.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.webkit.WebView
import android.widget.ImageView
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.applovin.impl.a7
import com.applovin.impl.b8
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.s2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.appsflyer.internal.AFj1rSDK
import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.firebase.crashlytics.internal.common.v_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.ogury.ad.internal.h1
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.yandex.mobile.ads.impl.cm0
import com.yandex.mobile.ads.impl.do0
import com.yandex.mobile.ads.impl.gi2
import com.yandex.mobile.ads.impl.hm0
import com.yandex.mobile.ads.impl.hw1
import com.yandex.mobile.ads.impl.lm1
import com.yandex.mobile.ads.impl.nf2
import com.yandex.mobile.ads.impl.om1
import com.yandex.mobile.ads.impl.pm1
import com.yandex.mobile.ads.impl.sk
import com.yandex.mobile.ads.impl.t4_2
import com.yandex.mobile.ads.impl.v7
import com.yandex.mobile.ads.impl.w3
import kotlinx.coroutines.channels.ProducerScope
import java.util.HashSet

/** Runs one of several deferred actions on two bound values, chosen by [tag]. */
class DualArgRunnable(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * The suppression covers the casts to () -> Unit and ProducerScope<Any?>, whose type arguments
     * cannot be checked at runtime, so a wrong lambda or scope type fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (tag) {
            0 -> h1.b(first as h1, second as () -> Unit)
            1 -> {
                val value = second as X2.c_2
                (first as X2.f).a(value)
            }
            2 -> (first as AudioSink.Listener).b(second as AudioSink.AudioTrackConfig)
            3 -> {
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                val listener = second as DrmSessionEventListener
                // The listener receives the dispatcher's a and b fields in that order, read at the
                // moment run executes, not when the runnable was built.
                listener.r(dispatcher.a, dispatcher.b)
            }
            4 -> {
                val eventDispatcher = first as VideoRendererEventListener.EventDispatcher
                val videoSize = second as VideoSize
                // The size change goes to the listener stored in the dispatcher's b field, not to
                // the dispatcher itself.
                eventDispatcher.b.onVideoSizeChanged(videoSize)
            }
            // Keeps the old texture and surface in locals before h and i are overwritten, because
            // those fields are the only references to them here; without the locals, the release
            // calls below would have nothing to free.
            5 -> {
                val sphericalGLSurfaceView = first as SphericalGLSurfaceView
                val surface = sphericalGLSurfaceView.h
                val surface2 = sphericalGLSurfaceView.i
                val surfaceTexture = second as SurfaceTexture
                // The new Surface wraps the incoming texture, and the pair is stored together in h
                // and i, so a later run of this branch releases both.
                val surface3 = Surface(surfaceTexture)
                sphericalGLSurfaceView.h = surfaceTexture
                sphericalGLSurfaceView.i = surface3
                // Every registered listener gets the same new surface, in the iteration order of
                // b.
                for (listener in sphericalGLSurfaceView.b) {
                    listener.onVideoSurfaceCreated(surface3)
                }
                // Free the previous texture and surface only after listeners have the new one.
                if (surface != null) {
                    // Either old value may be null, and each release is guarded on its own so that
                    // a missing texture does not skip releasing the surface.
                    surface.release()
                }
                if (surface2 != null) {
                    surface2.release()
                }
            }
            6 -> a7.c(
                first as Context,
                second as String)
            7 -> b8.d(first as WebView, second as String)
            8 -> h2_2.c(first as h2_2, second as com.applovin.impl.sdk.ad.b_2)
            9 -> l2_2.f(first as AppLovinAdVideoPlaybackListener, second as AppLovinAd)
            10 -> MaxAdViewImpl.l(first as MaxAdViewImpl, second as s2_2)
            11 -> AppLovinAdServiceImpl.e(first as AppLovinAdLoadListener, second as com.applovin.impl.sdk.ad.b_2)
            12 -> com.applovin.impl.sdk.nativeAd.b_2.e(first as com.applovin.impl.sdk.nativeAd.b_2, second as AppLovinNativeAdImpl)
            13 -> {
                val view = first as ImageView
                // The order is swapped for this call: the Uri comes first and the ImageView
                // second, unlike the order in which they were captured.
                ImageViewUtils.d(second as Uri, view)
            }
            14 -> AFj1rSDK.c(first as AFj1rSDK, second as Runnable)
            15 -> GpsAraTriggersManager.a(first as String, second as AppEvent)
            16 -> InAppPurchaseAutoLogger.b(first as InAppPurchaseUtils.BillingClientVersion, second as Context)
            17 -> {
                val settings = second as com.google.firebase.crashlytics.internal.settings.e
                (first as v_2).a(settings)
            }
            18 -> (first as com.google.firebase.messaging.l).a(second as Intent)
            19 -> {
                val scope = first as ProducerScope<Any?>
                val configUpdate = second as com.google.firebase.remoteconfig.a_2
                // The captured producer scope and the config update are passed together, so the
                // call acts on the scope that was captured with this update.
                kotlinx.coroutines.channels.l.c(scope, configUpdate)
            }
            20 -> {
                val molocoAdError = second as MolocoAdError
                // The failure callback gets the error's ad unit id, and the message is the whole
                // toString text of the error rather than a separate description field.
                val adUnitId = molocoAdError.adUnitId
                val message = molocoAdError.toString()
                (first as MolocoUnityShowCallback).onAdShowFailed(adUnitId, message)
            }
            21 -> AdQualityViolationReporter.a(first as AdQualityViolationReporter, second as String)
            22 -> UnityAdsImplementation.c(first as IUnityAdsLoadListener, second as String)
            23 -> cm0.b(first as cm0, second as gi2)
            // The first value is cast only to a raw HashSet, so the element type is not checked
            // here.
            24 -> hm0.a(first as HashSet<*>, second as do0)
            25 -> lm1.f(first as lm1, second as t4_2)
            26 -> nf2.a_2.c(first as nf2.a_2, second as Exception)
            27 -> om1.c(first as w3, second as om1)
            28 -> pm1.h(first as pm1, second as hw1)
            else -> sk.b(first as sk, second as v7)
        }
    }
}
