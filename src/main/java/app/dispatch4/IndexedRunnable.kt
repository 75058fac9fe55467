/*
 * Defers one call on a single captured object. The constructor stores a target and an opcode, and
 * run() later casts the target to the type that opcode expects and makes one call on it or on a
 * static helper of that type. The opcode must match the target's type. A mismatch, or a null
 * target, is not caught when the object is built and only fails when run() performs the cast.
 */
package app.dispatch4

import androidx.fragment.app.FragmentTransition
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFj1oSDK
import com.facebook.appevents.codeless.CodelessManager
import com.google.firebase.firestore.remote.Stream.State
import com.inmobi.ads.InMobiAudio
import com.pubmatic.sdk.common.session.POBAppStateMonitor
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader
import com.smaato.sdk.richmedia.widget.RichMediaWebView
import com.tradplus.ads.base.network.BaseHttpRequest
import com.tradplus.ads.mgr.AdShareMgr
import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.vungle.ads.internal.util.ThreadUtil

import io.appmetrica.analytics.impl.h2_2
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource
import io.bidmachine.rendering.ad.view.AdView

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import net.pubnative.lite.sdk.location.HyBidLocationManager
import net.pubnative.lite.sdk.views.HyBidAdView

// Runs one of several deferred actions, chosen by opcode, on its captured object.
class IndexedRunnable(
    val target: Any?,
    val opcode: Int
) : Runnable {

    // Wraps a function so that running this invokes it.
    constructor(block: Function0<*>) : this(block as Lambda<*>, 2)

    /**
     * Every opcode from 0 to 28 has its own branch. Any other value, including a negative one,
     * falls to the else branch.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                (target as com.google.firebase.firestore.local.a_2).b.start()
            }
            // Creates collection_parents with a composite primary key, so each (collection_id,
            // parent) pair can appear only once. The statement has no IF NOT EXISTS, so it throws
            // if the table already exists, and this opcode must run only once per database.
            1 -> {
                (target as com.google.firebase.firestore.local.o_2).a.execSQL(
                    "CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))"
                )
            }
            // The target here is the function from the secondary constructor. Both casts succeed
            // for a Lambda that also implements Function0, and the function's return value is
            // discarded.
            2 -> ((target as Lambda<*>) as Function0<*>).invoke()
            3 -> {
                HyBidLocationManager.a(target as HyBidLocationManager)
            }
            4 -> {
                // The cast checks only that the target is an ArrayList; its element type is not
                // checked at run time.
                FragmentTransition.c(4, target as ArrayList<Any?>)
            }
            5 -> {
                (target as DelayMetCommandHandler).onTimeLimitExceeded(androidx.work.impl.model.WorkGenerationalId("", 0))
            }
            6 -> {
                ApsInterstitialActivity.b(target as ApsInterstitialActivity)
            }
            7 -> {
                DTBAdMRAIDBannerController.q(target as DTBAdMRAIDBannerController)
            }
            8 -> {
                DTBAdMRAIDInterstitialController.l(target as DTBAdMRAIDInterstitialController)
            }
            9 -> {
                MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            }
            10 -> {
                AFd1ySDK.c(target as AFd1ySDK)
            }
            11 -> {
                AFj1oSDK.c(target as AFj1oSDK)
            }
            12 -> {
                // In this branch the target is a String rather than an instance, and it is the
                // helper's only argument.
                CodelessManager.a(target as String)
            }
            13 -> {
                val stream = target as com.google.firebase.firestore.remote.a_2
                // Sets the stream's i_3 to State.Healthy only when c() returns true; otherwise
                // this run changes nothing.
                if (stream.c()) {
                    stream.i_3 = State.Healthy
                }
            }
            14 -> {
                POBAppStateMonitor.f(target as POBAppStateMonitor)
            }
            15 -> {
                (target as GoogleAdvertisingClientInfo).fetchGAIDandTrackingEnabled()
            }
            16 -> {
                VersionBasedDnsResourceCache.b(target as VersionBasedDnsResourceCache)
            }
            17 -> {
                AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler)
            }
            18 -> {
                (target as NativeAdViewModel).launchPrivacyUrl()
            }
            19 -> {
                (target as RewardedCsmAdLoader).loadAd()
            }
            20 -> {
                (target as RichMediaWebView).destroy()
            }
            21 -> {
                BaseHttpRequest.a(target as BaseHttpRequest)
            }
            22 -> {
                AdShareMgr.b(target as AdShareMgr)
            }
            23 -> {
                MRAIDPresenter.d(target as MRAIDPresenter)
            }
            24 -> {
                // The target is the function itself. Only Function0 is checked at run time, so the
                // Unit return type in the cast is not enforced.
                ThreadUtil.a(target as Function0<Unit>)
            }
            25 -> {
                h2_2.a(target as h2_2)
            }
            26 -> {
                PreloadMediaSource.c(target as PreloadMediaSource)
            }
            27 -> {
                AdView.q(target as AdView)
            }
            28 -> {
                HyBidAdView.a(target as HyBidAdView)
            }
            else -> {
                // Unknown opcodes also land here, so an unmatched opcode whose target is not an
                // InMobiAudio fails on this cast.
                InMobiAudio.a(target as InMobiAudio)
            }
        }
    }
}
