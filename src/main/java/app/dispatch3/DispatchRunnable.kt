/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor takes an untyped
 * target and an integer selector, and run() casts the target to the type that the selected branch
 * expects and makes one call on it. Each selector must be paired with a target of the matching
 * type, because a wrong pairing fails with ClassCastException only when run() executes. Selectors
 * 0 to 28 have their own branches, and any other value, negative ones included, goes to the last
 * branch.
 */
package app.dispatch3

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView

import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.amazon.device.ads.DTBMetricsProcessor
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.d0_2
import com.applovin.impl.s4_2
import com.applovin.impl.v1_2
import com.applovin.impl.y3
import com.applovin.impl.z0_2
import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFj1oSDK
import com.facebook.bolts.CancellationTokenSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.moloco.sdk.acm.eventprocessing.m_2
import com.ogury.ad.internal.d1_2
import com.pubmatic.sdk.common.session.POBAppStateMonitor
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import com.vungle.ads.internal.presenter.MRAIDPresenter

import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs one of several deferred actions on [target], selected by [type]. */
class DispatchRunnable(
    val target: Any,
    val type: Int
) : Runnable {
    /**
     * Does its work inline on whichever thread calls it. Nothing here posts, locks or checks
     * threads, so choosing the thread is left to the caller.
     */
    override fun run() {
        when (type) {
            0 -> d1_2.a(target as d1_2)
            1 -> ALPubMaticOpenWrapNative.a(target as ALPubMaticOpenWrapNative)
            2 -> (target as com.google.firebase.installations.a_2).b()
            3 -> (target as Toolbar).m()
            4 -> {
                // t0 is set to false before the check, so it stays cleared even when the check
                // throws. A null n0 throws NullPointerException through !!, any action other than
                // hover-exit throws IllegalStateException, and only a hover-exit event reaches F.
                val v = target as AndroidComposeView
                v.t0 = false
                val event = v.n0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                v.F(event)
            }
            5 -> DTBAdMRAIDInterstitialController.e(target as DTBAdMRAIDInterstitialController)
            6 -> DTBMetricsProcessor.b(target as DTBMetricsProcessor)
            7 -> DtbOmSdkSessionManager.b(target as DtbOmSdkSessionManager)
            8 -> com.applovin.impl.adview.a_2.l(target as com.applovin.impl.adview.a_2)
            9 -> d0_2.i(target as d0_2)
            10 -> s4_2.a(target as s4_2)
            11 -> v1_2.G(target as v1_2)
            12 -> y3.o(target as y3)
            13 -> (target as WebView).destroy()
            14 -> z0_2.f(target as z0_2)
            15 -> AFd1ySDK.b(target as AFd1ySDK)
            16 -> AFj1oSDK.a(target as AFj1oSDK)
            17 -> CancellationTokenSource.a(target as CancellationTokenSource)
            18 -> FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog)
            19 -> {
                // launch returns at once and the block runs later in that scope, so run() finishes
                // before the work does. The returned Job is dropped, so nothing here can cancel or
                // await it.
                val processor = target as m_2
                // Starts the processor's pending work in its own coroutine scope
                processor.d.launch(block = m_2.b(processor, null) as suspend CoroutineScope.() -> Unit)
            }
            20 -> com.pubmatic.sdk.common.session.POBAppStateMonitor.d(target as POBAppStateMonitor)
            // Replies to a Flutter method call with an empty map as the success value. Flutter
            // expects each Result to be answered once, so this instance should run only once.
            21 -> { val result = target as MethodChannel.Result; result.success(HashMap<Any, Any>()) }
            22 -> ExpirationBasedDnsResourceCache.a(target as ExpirationBasedDnsResourceCache)
            23 -> ViewVisibilityObserver.b(target as ViewVisibilityObserver)
            // Unlike the other branches, this one casts to plain View, so any View is accepted.
            24 -> OMVideoViewabilityTracker.a(target as View)
            25 -> VastVideoAdPlayerView.d(target as VastVideoAdPlayerView)
            26 -> InterstitialMgr.a(target as InterstitialMgr)
            27 -> MRAIDPresenter.e(target as MRAIDPresenter)
            28 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            else -> FullScreenAd.k(target as FullScreenAd)
        }
    }
}
