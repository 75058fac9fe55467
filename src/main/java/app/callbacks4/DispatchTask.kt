package app.callbacks4

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import audio.AudioEventDispatcher
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.l2_2
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFh1jSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.login.LoginLogger
import com.google.android.exoplayer2.G
import com.google.android.exoplayer2.a0
import com.google.android.exoplayer2.k0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.util.Logger
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import app.dispatch2.DispatchRunnable
import guru.core.analytics.data.store.EventInfoStore
import io.appmetrica.analytics.impl.D0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.grpc.I_2
import `j$`.util.concurrent.ConcurrentHashMap
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TimerTask
import java.util.concurrent.CountDownLatch
import mediautil.Assertions
import mediautil.MediaUtil
import operation.CallOperation
import sqlite.Database

class DispatchTask(@JvmField val opcode: Int, @JvmField val target: Any?, @JvmField val argument: Any?): Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                val s = target as SemaphoreExecutor
                try {
                    (argument as Runnable).run()
                } finally {
                    s.semaphore.release()
                }
            }
            1 -> {
                val dispatcher = target as AudioEventDispatcher
                // static read kept only for class initialisation
                MediaUtil.sdkInt
                dispatcher.callback.`this$0`.listener.onAudioDecoderReleased(argument as String)
            }
            2 -> {
                val database = target as Database
                val operation = argument as CallOperation
                val inTransaction = operation.getArgument("inTransaction") as? Boolean
                // a transaction is being opened when no id was supplied yet
                val enteringTransaction = true == inTransaction && operation.hasTransactionIdArgument() &&
                        operation.getArgument("transactionId") as Int? == null
                if (enteringTransaction) {
                    database.currentTransactionId = ++database.lastTransactionId
                }
                if (!database.execute(operation)) {
                    if (enteringTransaction) {
                        database.currentTransactionId = null
                    }
                } else if (enteringTransaction) {
                    val result = HashMap<String, Any?>()
                    result["transactionId"] = database.currentTransactionId
                    operation.success(result)
                } else {
                    if (false == inTransaction) {
                        database.currentTransactionId = null
                    }
                    operation.success(null)
                }
            }
            3 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                // static read kept only for class initialisation
                Util.a
                dispatcher.b.onVideoDecoderReleased(argument as String)
            }
            4 -> {
                val processor = target as Processor
                val id = argument as WorkGenerationalId
                synchronized(processor.k) {
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.d(id, false)
                    }
                }
            }
            5 -> ApsAsyncUtil.c(target as ApsAsyncUtil.ApsReturnRunnable, argument as ApsAsyncUtil.ApsExecutionListener)
            6 -> DtbOmSdkSessionManager.i(target as DtbOmSdkSessionManager, argument as WebView)
            7 -> l2_2.u(target as AppLovinNativeAdLoadListener, argument as AppLovinError)
            8 -> r1_2.h(target as r1_2, argument as String)
            9 -> com.applovin.impl.sdk.r_2.a(target as com.applovin.impl.sdk.r_2, argument as String)
            10 -> AFa1uSDK.c(target as AFa1uSDK, argument as AFh1jSDK)
            11 -> AFj1rSDK.a(target as AFj1rSDK, argument as Runnable)
            12 -> ProgressOutputStream.a(target as com.facebook.GraphRequestBatch.OnProgressCallback, argument as ProgressOutputStream)
            13 -> AppEventQueue.d(target as AccessTokenAppIdPair, argument as AppEvent)
            14 -> ViewIndexer.b(target as ViewIndexer, argument as TimerTask)
            15 -> LoginLogger.a(target as LoginLogger, argument as Bundle)
            16 -> {
                val player = target as com.google.android.exoplayer2.B_2
                val update = argument as G.d_2
                player.H_3 -= update.c
                val pendingDone = player.H_3 == 0
                if (update.d) {
                    player.I = update.e
                    player.J = true
                }
                if (update.f) {
                    player.K = update.g
                }
                if (pendingDone) {
                    val timeline = update.b.a
                    if (!player.j0.a.p() && timeline.p()) {
                        player.k0 = -1
                        player.l0 = 0L
                    }
                    if (!timeline.p()) {
                        val list = Arrays.asList(*(timeline as a0).j)
                        Assertions.checkState(list.size == player.o.size)
                        for (index in 0 until list.size) {
                            (player.o[index] as com.google.android.exoplayer2.B_2.d_2).b = list[index] as k0_2
                        }
                    }
                    var discontinuity = true
                    val positionUs: Long
                    if (player.J) {
                        if (update.b.b == player.j0.b && update.b.d == player.j0.r) {
                            discontinuity = false
                        }
                        positionUs = if (discontinuity) {
                            if (!timeline.p() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val startUs = playbackInfo.d
                                val period = player.n
                                timeline.g(periodId.a, period)
                                startUs + period.f
                            } else {
                                update.b.d
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        discontinuity = false
                        positionUs = -9223372036854775807L
                    }
                    player.J = false
                    player.z(update.b, 1, player.K, false, discontinuity, player.I, positionUs, -1, false)
                }
            }
            17 -> {
                val indexManager = (target as com.google.firebase.firestore.core.p).g
                val task = DispatchRunnable(2, indexManager, argument as ArrayList<*>?)
                indexManager.a.P("Configure indexes", task)
            }
            18 -> {
                val e = target as com.google.firebase.firestore.core.p
                val engine = e.i_3
                if (!engine.b.h) {
                    Logger.a("A", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.")
                }
                val i = engine.a_6.c.f()
                val taskCompletionSource = argument as TaskCompletionSource<Void>?

                if (i == -1) {
                    taskCompletionSource!!.setResult(null)
                } else {
                    val map = engine.j
                    if (!map.containsKey(i)) {
                        map.put(i, ArrayList())
                    }
                    (map.get(i) as MutableList<Any?>).add(taskCompletionSource)
                }
            }
            19 -> {
                val streamCallback = target as com.google.firebase.firestore.remote.a_2.c_2
                if (Logger.c()) {
                    val hashMap = HashMap<String, String>()
                    val headers = argument as I_2
                    val set: Set<String>
                    if (headers.b == 0) {
                        set = Collections.emptySet()
                    } else {
                        val hashSet = HashSet<String>(headers.b)
                        for (index in 0 until headers.b) {
                            hashSet.add(String(headers.e(index), Charsets.ISO_8859_1))
                        }
                        set = Collections.unmodifiableSet(hashSet)
                    }
                    for (str in set) {
                        if (com.google.firebase.firestore.remote.i.d.contains(str.lowercase(Locale.ENGLISH))) {
                            val marshaller = I_2.d
                            // static read kept only for class initialisation
                            I_2.d_2.d
                            hashMap[str] = headers.c(I_2.b_2(str, marshaller)) as String
                        }
                    }
                    if (hashMap.isNotEmpty()) {
                        val stream = streamCallback.`this$0`
                        Logger.a(stream.javaClass.simpleName, "(%x) Stream received headers: %s", System.identityHashCode(stream), hashMap)
                    }
                }
            }
            20 -> SmaatoSdkRepository.p(target as Consumer<Throwable>, argument as Throwable)
            21 -> VastErrorTracker.a(target as VastErrorTracker, argument as String)
            22 -> {
                val name = target as String
                val value = argument as String
                val map = EventInfoStore.e.d() as ConcurrentHashMap<String, String>?
                (map ?: ConcurrentHashMap()).put(name, value)
            }
            23 -> D0_2.a(target as D0_2, argument as PluginErrorDetails)
            24 ->{
                AudioRendererEventListener.EventDispatcher.d(target as AudioRendererEventListener.EventDispatcher, argument as AudioSink.AudioTrackConfig)
            }
            25 ->{
                DownloadHelper.g(target as DownloadHelper, argument as DownloadHelper.Callback)
            }
            26 -> {
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.c(
                    target as io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher,
                    argument as String
                )
            }
            27 -> AdView.b(target as AdView, argument as PrivacySheetParams)
            28 -> FlutterFirebaseCrashlyticsPlugin.j((target as Map<*, *>), argument as TaskCompletionSource<Void?>)
            else -> FlutterFirebaseMessagingBackgroundService.a(target as Intent, argument as CountDownLatch)
        }
    }
}
