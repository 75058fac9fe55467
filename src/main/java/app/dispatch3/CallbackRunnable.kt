/*
 * CallbackRunnable runs one of 29 actions chosen by `kind` (0 to 27, plus a final fallback). It
 * casts the untyped `target` and `argument` to whatever that case needs, so a mismatched pairing
 * fails with ClassCastException only when `run()` executes. Most cases pass both values straight
 * to a static method. The inline cases handle a splash-ad impression check, an audio decoder
 * release notice, a serial transaction step, a Firestore bundle progress value, a listener
 * registration, a channel send, analytics event delivery and a keep-screen-on query. Kind 22 reads
 * `EventSink.uploading` and fills `EventSink.pendingEvents`, the same state ActionRunnable kind 3
 * sets and drains.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.dispatch3

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.room.TransactionExecutor
import cache.InnerAdUrlCache
import com.applovin.impl.b8
import com.applovin.impl.h2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.s2_2
import com.applovin.impl.v1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.E_2
import com.google.firebase.firestore.LoadBundleTaskProgress
import com.iab.omid.library.tradplus.adsession.AdEvents
import com.inmobi.media.Ba
import com.inmobi.media.C0_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.ogury.ad.internal.v8
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.bean.TPNativeInfo
import com.tp.common.InnerImpressionUtils
import com.tp.vast.VastManager
import events.EventOptions
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.impl.EventSink
import guru.core.analytics.impl.PendingEvent
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import timber.log.Timber
import app.guru.platform.GuruPlatformPlugin as ScreenPlugin
import store.StoreEntry
import kotlinx.coroutines.channels.trySendBlocking
import tracking.MediaUrlReporter

/**
 * `kind` fixes the expected types of `target` and `argument`. Nothing checks them until `run()`.
 */
class CallbackRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // This is the fallback image height passed to `isCover` when no main image is found. The
        // width falls back to 0 as well.
        val screenHeight = 0
        when (kind) {
            0 -> v8.a(target as v8, argument as (Any?) -> Unit)
            1 -> (target as com.google.firebase.firestore.local.a_2).j.b(argument as StoreEntry)
            2 -> {
                val splashManager = target as InnerSplashMgr
                // When `q` is null, `mainImage` stays null and both sizes reach `isCover` as 0.
                val nativeInfo = splashManager.q
                var mainImage: TPNativeInfo.Asset.Img? = null
                if (nativeInfo != null) {
                    val assets = nativeInfo.getAssets()
                    // Image of asset 201 first, else the image of asset 203
                    var found = false
                    // Only assets with a non-null image qualify. An asset 201 without an image is
                    // skipped. For assets [203 with image A, 201 with image B], B is chosen.
                    for (asset in assets) {
                        if (201 == asset.getId() && asset.getImg() != null) {
                            mainImage = asset.getImg()
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        for (asset in assets) {
                            if (203 == asset.getId() && asset.getImg() != null) {
                                mainImage = asset.getImg()
                                break
                            }
                        }
                    }
                }
                val requiresVisibleView = InnerImpressionUtils.needViewVisible(splashManager.m)
                val adContainer = argument as ViewGroup
                // `&&` binds tighter than `||`, so the container is handed to `splashManager.a`
                // when visibility is required and `a(view)` is false, or when `isCover` is true.
                // `isCover` is only evaluated if the first clause is false. With visibility not
                // required and `isCover` false, the impression path runs.
                if (requiresVisibleView && !splashManager.a(adContainer as View) || InnerImpressionUtils.isCover(
                        adContainer,
                        splashManager.m,
                        mainImage?.getW() ?: 0,
                        mainImage?.getH() ?: screenHeight
                    )
                ) {
                    splashManager.a(adContainer)
                } else {
                    // `C` is incremented before the comparison and not reset here. If
                    // `getValidCount` returns 3, the first two passing runs go to the else branch,
                    // the third records the impression, and every later passing run records again.
                    val shownViews = ++splashManager.C
                    if (shownViews >= InnerImpressionUtils.getValidCount(splashManager.m)) {
                        splashManager.B = adContainer
                        val adSession = splashManager.k
                        if (adSession != null) {
                            // Any exception from creating or sending the ad-session events is
                            // swallowed, so the show-end message, URL caching, reporting and
                            // `onAdImpression` still run.
                            try {
                                val adEvents = AdEvents.createAdEvents(adSession)
                                adEvents?.apply {
                                    loaded()
                                    impressionOccurred()
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                        splashManager.n?.let { eventMessage ->
                            eventMessage.sendShowEndAd(1)
                        }
                        // The same `d()` value is cached here and used to look up the VAST media
                        // URL for the report.
                        InnerAdUrlCache.getInstance().put(splashManager.d())
                        MediaUrlReporter.report(splashManager.o, splashManager.n, VastManager.getVastNetworkMediaUrl(splashManager.d()))
                        Log.i("InnerSDK", "onShown")
                        splashManager.e?.onAdImpression()
                    } else {
                        splashManager.a(adContainer)
                    }
                }
            }
            3 -> {
                // Only the `b` listener is told, with the decoder name as the argument.
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                val decoderName = argument as String
                val default = Util.a
                eventDispatcher.b.onAudioDecoderReleased(decoderName)
            }
            4 -> {
                // Without `scheduleNext()`, the executor's next queued task would never start once
                // this one ended.
                val transaction = target as Runnable
                val dispatcher = argument as TransactionExecutor
                // finally calls dispatcher.scheduleNext() even when the transaction throws. The exception
                // still propagates.
                try {
                    transaction.run()
                } finally {
                    dispatcher.scheduleNext()
                }
            }
            // Cases 5 through 16 forward `target` and `argument` unchanged. The casts state which
            // types each call expects.
            5 -> b8.f(target as WebView, argument as String)
            6 -> h2_2.d(target as h2_2, argument as AppLovinAd)
            7 -> MaxAdViewImpl.c(target as MaxAdViewImpl, argument as s2_2)
            8 -> MaxFullscreenAdImpl.b_2.e(target as MaxFullscreenAdImpl.b_2, argument as MaxAd)
            9 -> com.applovin.impl.sdk.k.m(target as com.applovin.impl.sdk.k, argument as AppLovinSdk.SdkInitializationListener)
            10 -> com.applovin.impl.sdk.l.a(target as com.applovin.impl.sdk.l, argument as AppLovinBidTokenCollectionListener)
            11 -> v1_2.F(target as v1_2, argument as String)
            12 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            13 -> AppEventQueue.a(target as AccessTokenAppIdPair, argument as SessionEventsState)
            14 -> ViewIndexer.a(target as String, argument as ViewIndexer)
            15 -> InAppPurchaseAutoLogger.c(target as InAppPurchaseUtils.BillingClientVersion, argument as Context)
            16 -> FetchedAppSettingsManager.c(target as FetchedAppSettingsManager.FetchedAppSettingsCallback, argument as FetchedAppSettings)
            17 -> {
                val taskSource = target as E_2.a_2
                val loadBundleTaskProgress = argument as LoadBundleTaskProgress
                taskSource.b.b.success(loadBundleTaskProgress)
            }
            18 -> {
                val listeners = (target as com.google.firebase.firestore.core.p).j.c
                val listener = argument as com.google.firebase.firestore.core.c_2
                // The listener is added to the collection before its first call with two nulls, so
                // it is already registered during that call.
                listeners.add(listener)
                listener.a(null, null)
            }
            19 -> {
                val producer = target as kotlinx.coroutines.channels.ProducerScope<Any?>
                val configUpdate = argument as com.google.firebase.remoteconfig.a_2
                // `trySendBlocking` blocks this thread until the channel accepts the update or
                // fails. The returned ChannelResult is not checked, so a failed send goes
                // unnoticed.
                producer.trySendBlocking(configUpdate)
            }
            20 -> (target as MolocoUnityLoadCallback).onAdLoadSuccess(argument as String)
            21 -> AppBackgroundAwareHandler.b(target as AppBackgroundAwareHandler, argument as Runnable)
            22 -> {
                val eventItem = target as EventItem
                val eventOptions = argument as EventOptions
                // Once ActionRunnable kind 3 has set `uploading`, events are saved immediately.
                // Before that, they are queued with a copy of the current screen params made by
                // `toMutableMap`, so later changes to the store do not alter the queued copy.
                if (EventSink.uploading.get()) {
                    Timber.d("EventDispatcher deliverEvent!")
                    EventSink.saveEvent(eventItem, eventOptions)
                } else {
                    Timber.d("EventDispatcher deliverEvent pending!")
                    EventSink.pendingEvents.offer(
                        PendingEvent(
                            eventItem,
                            eventOptions,
                            EventInfoStore.getScreenParams().toMutableMap()
                        )
                    )
                }
            }
            23 -> FullScreenAd.l(target as FullScreenAd, argument as PrivacySheetParams)
            24 -> AdView.n(target as AdView, argument as io.bidmachine.rendering.model.Error)
            25 -> FlutterFirebaseFirestorePlugin.c(
                target as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp,
                argument as GeneratedAndroidFirebaseFirestore.Result<*>
            )
            26 -> FlutterFirebaseMessagingPlugin.k(target as com.google.firebase.f, argument as TaskCompletionSource<*>)
            27 -> {
                val plugin = target as ScreenPlugin
                val result = argument as MethodChannel.Result
                val currentActivity = plugin.activity
                val window = currentActivity?.window
                // With no activity, window or attributes, `flags` is 0 and the result is false.
                val flags = window?.attributes?.flags ?: 0
                Log.d("PDC", "IsKeptScreenOn flags:$flags")
                // This is a bit test against FLAG_KEEP_SCREEN_ON (0x80). Flags 0x81 yields true
                // and flags 0x01 yields false, and the Boolean is returned to Flutter.
                val isOn = if ((flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) false else true
                result.success(isOn)
            }
            else -> C0_2.b(target as C0_2, argument as Ba)
        }
    }
}
