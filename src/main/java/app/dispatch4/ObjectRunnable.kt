/*
 * Defers a call that needs two captured values. run() switches on the opcode and casts target and
 * argument to the types that branch expects. It then either forwards both to one SDK method or
 * runs the steps inline or in a private helper, which reads the same two fields. Each opcode must
 * be paired with values of the matching types, since a mismatch is only found when run() casts
 * them. Opcodes outside 0 to 28 all take the else branch. The file-wide suppression lets this file
 * reference declarations that Kotlin would otherwise reject as not visible here.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.dispatch4

import android.content.Context
import android.media.AudioTrack
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.MultiInstanceInvalidationClient
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

import com.amazon.device.ads.DTBAdMRAIDController
import com.applovin.impl.c3_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.t7
import com.applovin.impl.y7
import com.appsflyer.internal.AFj1rSDK
import com.appsflyer.internal.AFj1zSDK
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.protobuf.ByteString
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.smaato.sdk.interstitial.InterstitialRequestError
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.tradplus.ads.mgr.AdShareMgr
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties

import io.appmetrica.analytics.impl.Ib
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper

import app.callbacks4.MultiTaskCallable
import app.callbacks4.WorkerExecutors
import app.database.Database
import app.operations.Operation

import v1.PlayerLog
import v1.ReleaseCondition

import java.lang.ref.WeakReference
import java.util.Arrays

// Runs one of several deferred actions, chosen by opcode, on its two captured objects.
class ObjectRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Hands the counters from argument to the i method of the dispatcher's b. The empty
     * synchronized block first acquires and releases the counters' monitor, so it waits while
     * another thread holds that lock.
     */
    private fun notifyVideoDisabled() {
        val dispatcher = target as VideoRendererEventListener.EventDispatcher
        val counters = argument as DecoderCounters
        synchronized(counters) {}
        val listener = dispatcher.b
        listener.i(counters)
    }

    /**
     * Uses only argument. It calls handleMessage on the message's a with its d and e, and the
     * finally block makes sure b(true) runs even if handling throws. An ExoPlaybackException is
     * logged and rethrown wrapped in a RuntimeException, so it escapes run() on whichever thread
     * executes this.
     */
    private fun deliverMessage() {
        val message = argument as com.google.android.exoplayer2.Z_2
        try {
            synchronized(message) {}
            try {
                message.a.handleMessage(message.d, message.e)
            } finally {
                message.b(true)
            }
        } catch (error: ExoPlaybackException) {
            PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
            throw RuntimeException(error)
        }
    }

    /**
     * Sends a request whose bundle carries delete=1 through the client in d and blocks on
     * Tasks.await until it finishes. Only after that succeeds does it remove the stored entry,
     * keyed by package name and authorized entity, under the token store's lock. Any exception,
     * including one from await, completes the task source with that exception instead of null.
     * Because await blocks, this must not run on the main thread.
     */
    private fun deleteToken() {
        val messaging = target as FirebaseMessaging
        val completionSource = argument as TaskCompletionSource<Void>
        try {
            val client = messaging.d
            val deleteBody = Bundle().apply { putString("delete", "1") }
            Tasks.await(client.a(client.c(deleteBody, com.google.firebase.messaging.t_2.c(client.a), "*")))

            val tokenStore = FirebaseMessaging.e(messaging.c)
            val packageName = messaging.f()
            val authorizedEntity = com.google.firebase.messaging.t_2.c(messaging.a)
            synchronized(tokenStore) {
                val editor = tokenStore.a.edit()
                editor.remove(com.google.firebase.messaging.D_2.a(packageName, authorizedEntity))
                editor.commit()
            }
            completionSource.setResult(null)
        } catch (error: Exception) {
            completionSource.setException(error)
        }
    }

    override fun run() {
        when (opcode) {
            0 -> {
                (target as com.google.firebase.firestore.local.a_2).c.j(argument as ByteString)
            }
            1 -> {
                val baseTrack = target as AudioTrack
                val deviceReset = argument as ReleaseCondition
                // The finally block opens deviceReset and lowers the shared count even when flush
                // or release throws.
                try {
                    baseTrack.flush()
                    baseTrack.release()
                } finally {
                    deviceReset.open()
                    // f0 is a shared count guarded by the d0 lock, and the release that brings it
                    // to zero shuts down e0 and clears it. For example, with the count at 2 this
                    // run leaves 1 and shuts nothing down; the next run reaches 0 and shuts e0
                    // down.
                    synchronized(DefaultAudioSink.d0) {
                        DefaultAudioSink.f0--
                        if (DefaultAudioSink.f0 == 0) {
                            DefaultAudioSink.e0.shutdown()
                            DefaultAudioSink.e0 = null
                        }
                    }
                }
            }
            2 -> {
                (target as Database).runOperation(argument as Operation)
            }
            3 -> notifyVideoDisabled()
            4 -> {
                val invalidationClient = target as MultiInstanceInvalidationClient
                val tables = argument as Array<String>
                invalidationClient.invalidationTracker.notifyObserversByTableNames(*Arrays.copyOf(tables, tables.size))
            }
            5 -> {
                // The casts check only for a List and a ConstraintTracker, so an element of the
                // wrong type fails inside the loop. tracker.state is read again for each listener,
                // so a change in state mid-loop can reach later listeners with a different value.
                val listeners = target as List<ConstraintListener<Any?>>
                val tracker = argument as ConstraintTracker<Any?>
                for (listener in listeners) {
                    listener.onConstraintChanged(tracker.state)
                }
            }
            6 -> {
                DTBAdMRAIDController.b(target as DTBAdMRAIDController, argument as String)
            }
            7 -> {
                com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            }
            8 -> {
                c3_2.b(target as c3_2, argument as Context)
            }
            9 -> {
                l2_2.n(target as AppLovinNativeAdEventListener, argument as AppLovinNativeAd)
            }
            10 -> MaxFullscreenAdImpl.f(target as MaxFullscreenAdImpl, argument as String)
            11 -> {
                r1_2.i(target as com.applovin.impl.adview.g_2, argument as Runnable)
            }
            12 -> {
                com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k, argument as String)
            }
            13 -> {
                com.applovin.impl.sdk.r_2.d(target as com.applovin.impl.sdk.r_2, argument as List<Any>)
            }
            14 -> {
                t7.a(target as t7, argument as WeakReference<*>)
            }
            15 -> {
                y7.c(target as y7, argument as WebView)
            }
            16 -> AFj1rSDK.f(target as AFj1rSDK, argument as Runnable)
            17 -> {
                AFj1zSDK.a(target as AFj1zSDK, argument as Context)
            }
            18 -> {
                // Here target is a String and the button comes second, the reverse of most
                // branches.
                LoginButton.c(target as String, argument as LoginButton)
            }
            19 -> deliverMessage()
            20 -> {
                val streamingCall = target as com.google.firebase.firestore.remote.s_2
                val secureCall = argument as io.grpc.android.a_2.a_3
                // d0 is called on the call object in argument before anything is scheduled.
                // Tasks.call then runs MultiTaskCallable(streamingCall, 4) on the background
                // executor, and the returned Task replaces whatever streamingCall.a held.
                secureCall.d0()
                streamingCall.a = Tasks.call(WorkerExecutors.background, MultiTaskCallable(streamingCall, 4))
            }
            21 -> deleteToken()
            22 -> {
                (target as MolocoUnityLoadCallback).onAdLoadSuccess(argument as String)
            }
            23 -> {
                EventListenerNotifications.f(target as EventListenerNotifications, argument as InterstitialRequestError)
            }
            24 -> {
                AdShareMgr.c(target as AdShareMgr, argument as ViewGroup)
            }
            25 -> {
                SdkProperties.c(target as InitializationListener, argument as String)
            }
            26 -> {
                ViewOnClickListener.a(target as String, argument as String)
            }
            27 -> {
                Ib.a(target as Ib, argument as io.appmetrica.analytics.impl.S_2)
            }
            28 -> {
                AudioRendererEventListener.EventDispatcher.b(
                    target as AudioRendererEventListener.EventDispatcher,
                    argument as io.bidmachine.media3.exoplayer.DecoderCounters
                )
            }
            else -> {
                // Unmatched opcodes, including negative ones, end here and fail on the cast if
                // target or argument has another type.
                OfflineLicenseHelper.b(target as OfflineLicenseHelper, argument as com.google.common.util.concurrent.B_2)
            }
        }
    }
}
