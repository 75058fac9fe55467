/*
 * Runs one of many deferred actions, chosen by an integer kind, when run() is called. It casts the
 * single stored target to the type that action expects and then invokes it. Most kinds pass the
 * target to one static or instance method. A few kinds hold their own logic: rethrowing a stored
 * error, decrementing a shared pending counter under its lock, removing keys from an event info
 * map, and publishing the current network transports. A target of the wrong type for its kind
 * fails with ClassCastException only when run() executes, and any kind outside 0 to 28 falls
 * through to the final else branch.
 */
package app.callbacks4

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler

import app.dispatch3.TaskRunner

import com.applovin.impl.e2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.s1_2
import com.applovin.impl.v1_2
import com.applovin.impl.y3
import com.facebook.appevents.codeless.CodelessMatcher
import com.pubmatic.sdk.common.utility.POBSharedPreferenceUtil
import com.ryanheise.just_audio.AudioPlayer
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.utils.Connectivity

import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.grpc.internal.B0_2

import java.util.concurrent.ConcurrentHashMap

import net.pubnative.lite.sdk.location.HyBidLocationManager
import net.pubnative.lite.sdk.views.HyBidAdView

import sync.PendingCounter

/**
 * kind selects the branch in run() and target is its only argument, cast differently per branch,
 * so the two values must be chosen together.
 */
class ActionTask(@JvmField val target : Any?, @JvmField val kind : Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The stored Throwable is rethrown from run(), so it reaches whichever thread
                // executes this task rather than being handled here. An OutOfMemoryError is
                // replaced by a new OutOfMemoryError that carries a message and keeps the original
                // as its cause, so it stays an Error. Anything else, including a null target, is
                // wrapped in a RuntimeException.
                val cause = target as Throwable?
                if (cause is OutOfMemoryError) {
                    val error: Throwable = OutOfMemoryError("Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    error.initCause(cause)
                    throw error
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.1.4).", cause)
            }
            1 -> (target as HyBidLocationManager).stopLocationUpdates()
            2 -> {
                val counter = target as PendingCounter
                // pending and completed are read and written only under counter.lock, so
                // concurrent decrements cannot interleave. If completed is already true the call
                // changes nothing. Example: pending 1 becomes 0 and complete() runs; pending 0
                // becomes -1 and fail() runs with IllegalStateException; pending 3 becomes 2 and
                // nothing else happens.
                synchronized(counter.lock) {
                    if (!counter.completed) {
                        counter.pending -= 1L
                        val pending = counter.pending
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                counter.fail(IllegalStateException())
                            } else {
                                counter.complete()
                            }
                        }
                    }
                }
            }
            3 -> Fragment.b(target as Fragment)
            4 -> ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
            5 -> DelayMetCommandHandler.c(target as DelayMetCommandHandler)
            6 -> e2_2.c(target as com.applovin.impl.sdk.k)
            7 -> MaxAdViewImpl.k(target as MaxAdViewImpl)
            8 -> com.applovin.impl.mediation.h.k(target as com.applovin.impl.mediation.h)
            9 -> s1_2.D(target as s1_2)
            10 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            11 -> v1_2.L(target as v1_2)
            12 -> y3.q(target as y3)
            13 -> CodelessMatcher.a(target as CodelessMatcher)
            14 -> {
                // Takes field g of the target and passes P a TaskRunner of kind 1 built over that
                // same object, under the label "Delete All Indexes".
                val localStore = (target as com.google.firebase.firestore.core.p).g
                val runner = TaskRunner(localStore, 1)
                localStore.a.P("Delete All Indexes", runner)
            }
            15 -> com.monetization.ads.mediation.banner.e.b(target as com.monetization.ads.mediation.banner.d_2)
            16 -> POBSharedPreferenceUtil.b(target as Context)
            17 -> {
                val inner: AudioPlayer.c_2 = (target as AudioPlayer.c_2)
                // outer instance of the inner class
                val audioPlayer: AudioPlayer = inner.`this$0`
                // j() runs on the outer player only when T() returns true; otherwise the branch
                // ends with no further work.
                if (audioPlayer.T()) {
                    audioPlayer.j()
                } else return
            }
            18 -> BannerViewModel.k(target as BannerViewModel)
            19 -> VersionBasedDnsResourceCache.a(target as VersionBasedDnsResourceCache)
            20 -> LinkHandler.b(target as Runnable)
            21 -> SmaatoSdkRepository.n(target as Consumer<*>)
            22 -> (target as MraidInteractor).handleVisibilityParamsCheck()
            23 -> VungleThreadPoolExecutor.d(target as VungleThreadPoolExecutor)
            24 -> {
                // The cast is unchecked, so the element type is not verified here. An empty set
                // does nothing; otherwise each key is removed from the map that currentMap()
                // returns on that iteration.
                val keys = target as Set<String>
                if (!keys.isEmpty()) {
                    for (key in keys) {
                        var map: ConcurrentHashMap<String, String>? = EventInfoStore.infoHolder.currentMap()
                        if (map == null) {
                            map = ConcurrentHashMap()
                        }
                        map.remove(key)
                    }
                }
            }
            25 -> {
                val connectivity = target as Connectivity
                val connectivityManager: Lazy<ConnectivityManager> = connectivity.connectivityManager
                // activeNetwork is null when no network is active, and that state flows into the
                // capabilities lookup and transportNames. The resulting names are pushed to
                // networkTypes subscribers through onNext.
                val activeNetwork: Network? = connectivityManager.value.activeNetwork
                val transports = Connectivity.transportNames(connectivityManager.value.getNetworkCapabilities(activeNetwork))
                connectivity.networkTypes.onNext(transports)
            }
            26 -> DefaultAudioSink.c(target as DefaultAudioSink)
            27 -> io.bidmachine.rendering.internal.view.f.e(target as io.bidmachine.rendering.internal.view.f)
            28 -> (target as B0_2).e()
            else -> HyBidAdView.b(target as HyBidAdView)
        }
    }
}
