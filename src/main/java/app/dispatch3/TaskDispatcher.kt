/*
 * Turns one bound target and a tag into a Runnable, so one class can stand in for many deferred
 * actions. run casts target to the type its tag expects and then either forwards to one method or
 * runs a longer sequence inline. Tags 0 to 28 have their own branches, and every other tag goes to
 * the last one. Most branches are one-line forwards, while tags 1, 2, 3, 21 and 22 hold multi-step
 * logic. A target of the wrong type for its tag throws ClassCastException when run executes.
 */
package app.dispatch3

import android.util.Log
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.upstream.ParsingLoadable
import androidx.window.area.WindowAreaControllerImpl
import androidx.work.CoroutineWorker
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.c2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.t5_2
import com.applovin.impl.v1_2
import com.applovin.impl.w3
import com.applovin.impl.y3
import com.applovin.impl.z0_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.internal.FetchedAppGateKeepersManager
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import com.ogury.ad.internal.e5_2
import com.pubmatic.sdk.common.session.POBAppStateMonitor
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView
import com.tradplus.ads.base.config.UserImpEcpmManager
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.UnityAds
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

/** Runs one of several deferred actions on [target], chosen by [tag]. */
class TaskDispatcher(
    val target: Any?,
    val tag: Int,
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> e5_2.a(target as e5_2)
            1 -> {
                val db = (target as com.google.firebase.firestore.local.o_2).a
                // Creates the bundles table keyed by bundle_id and the named_queries table keyed
                // by name. Plain CREATE TABLE fails if a table already exists, so this must run
                // only once per database.
                db.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)")
                db.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)")
            }
            2 -> {
                val collector = target as J0.j
                // The event time is computed once and used both as the event's time and to build
                // its payload through A5.d_2 with 6.
                val eventTime = collector.o()
                collector.t(eventTime, 1028, A5.d_2(eventTime, 6))
                val listeners = collector.g
                @Suppress("UNCHECKED_CAST")
                val holders = listeners.d as CopyOnWriteArraySet<v1.k.c_2>
                // Release every holder, sending a pending iteration-finished event first.
                for (holder in holders) {
                    holder.d = true
                    if (holder.c) {
                        // Clearing c before sending means each holder's pending event is sent at
                        // most once.
                        holder.c = false
                        val flags = holder.b.b()
                        listeners.c.e(holder.a, flags)
                    }
                }
                // Holders are removed only after all of them are processed, so none is dropped
                // before its pending event goes out.
                holders.clear()
                listeners.g = true
            }
            3 -> {
                val owner = target as com.google.firebase.installations.a_2
                // Reads the stored installation under the shared lock m. The helper from M2.b_2.a
                // is released in finally even if the read throws, and the ?. allows that helper to
                // be null.
                val prefs = synchronized(com.google.firebase.installations.a_2.m) {
                    val app = owner.a_6
                    app.a()
                    val narrow = M2.b_2.a(app.a)
                    try {
                        owner.c.c()
                    } finally {
                        narrow?.b()
                    }
                }
                val updated = try {
                    // Any status other than REGISTER_ERROR or UNREGISTERED stops the run early
                    // when owner.d.a rejects the current state and otherwise continues with
                    // owner.c(prefs); those two statuses go to owner.g(prefs) instead.
                    if (prefs.f() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR &&
                        prefs.f() != PersistedInstallation.RegistrationStatus.UNREGISTERED
                    ) {
                        if (!owner.d.a(prefs)) {
                            return
                        }
                        owner.c(prefs)
                    } else {
                        owner.g(prefs)
                    }
                } catch (e: FirebaseInstallationsException) {
                    // The exception goes to h, and the run ends without handing any new state to d
                    // or k.
                    owner.h(e)
                    return
                }
                // The new state goes to d first and then to k together with the old one, before
                // any outcome is reported.
                owner.d(updated)
                owner.k(prefs, updated)
                if (updated.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    owner.j(updated.b)
                }
                // For example, an updated state whose f() is REGISTER_ERROR reports BAD_CONFIG;
                // otherwise NOT_GENERATED or ATTEMPT_MIGRATION in c reports the IOException, and
                // any other value in c goes to i.
                if (updated.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    owner.h(FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
                } else {
                    val status = updated.c
                    if (status != PersistedInstallation.RegistrationStatus.NOT_GENERATED &&
                        status != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
                    ) {
                        owner.i(updated)
                    } else {
                        owner.h(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
                return
            }
            4 -> {
                val source = target as SsMediaSource
                if (!source.j.b()) {
                    ParsingLoadable<Any>(source.i, null, 4, null)
                    throw NullPointerException()
                }
            }
            5 -> (target as WindowAreaControllerImpl.RearDisplaySessionConsumer).c.p()
            6 -> CoroutineWorker.a(target as CoroutineWorker)
            7 -> DTBAdMRAIDInterstitialController.h(target as DTBAdMRAIDInterstitialController)
            8 -> DtbOmSdkSessionManager.g(target as DtbOmSdkSessionManager)
            9 -> com.applovin.impl.adview.a_2.q(target as com.applovin.impl.adview.a_2)
            10 -> c2_2.c(target as c2_2)
            11 -> s1_2.E(target as s1_2)
            12 -> AppLovinNativeAdImpl.w(target as AppLovinNativeAdImpl)
            13 -> t5_2.h(target as t5_2)
            14 -> v1_2.M(target as v1_2)
            15 -> w3.b(target as w3)
            16 -> y3.s(target as y3)
            17 -> z0_2.d(target as z0_2)
            18 -> MaxNativeAdView.c(target as MaxNativeAdView)
            19 -> AppEventQueue.b(target as FlushReason)
            20 -> FetchedAppGateKeepersManager.b(target as FetchedAppGateKeepersManager.Callback)
            21 -> {
                val stream = target as com.google.firebase.firestore.remote.a_2
                // The stream must still be in Backoff when this runs, and the check puts the
                // actual state into its message; the state is then reset to Initial before g()
                // starts it, and d() is checked afterwards.
                val state = stream.i_3
                I2.a_2.i(
                    state == Stream.State.Backoff,
                    "State should still be backoff but was %s",
                    state
                )
                stream.i_3 = Stream.State.Initial
                stream.g()
                I2.a_2.i(stream.d(), "Stream should have started")
            }
            22 -> {
                val pending = target as com.google.firebase.messaging.M_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + pending.a.action + " finishing."
                )
                // trySetResult does nothing if the task has already completed, so this timeout
                // cannot replace a result that was set earlier.
                pending.b.trySetResult(null)
            }
            23 -> POBAppStateMonitor.e(target as POBAppStateMonitor)
            // Replies to the platform channel with an empty map as the success result.
            24 -> HashMap<Any, Any>().also { result ->
                (target as MethodChannel.Result).success(result)
            }
            25 -> BannerViewModel.j(target as BannerViewModel)
            26 -> ExpirationBasedDnsResourceCache.c(target as ExpirationBasedDnsResourceCache)
            27 -> VastVideoAdPlayerView.b(target as VastVideoAdPlayerView)
            28 -> UserImpEcpmManager.a(target as UserImpEcpmManager)
            else -> UnityAds.f(target as IUnityAdsTokenListener)
        }
    }
}
