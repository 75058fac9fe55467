/*
 * Bundles many unrelated deferred tasks into one Runnable: the kind given at construction selects
 * a branch in run, and the two untyped slots first and second are cast to whatever that branch
 * expects. Instances share no state, and a kind paired with the wrong argument types fails only at
 * run time with a ClassCastException. Most branches just pass both slots on to a static or
 * instance method. A few carry their own logic: replying with an error for a failed instance-id
 * task, paging or closing an SQLite cursor for a Flutter call, and completing a
 * TaskCompletionSource from a blocking call.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import app.audio.AudioSinkErrorTask
import app.callbacks4.CollectionDiff
import app.callbacks4.ResultAcceptor
import app.dispatch4.IndexCallback
import app.dispatch4.ObjectRunnable
import app.logs.LogLevels
import app.operations.CallOperation
import app.platform.PlatformInfo
import app.sqlite.CursorDatabase
import app.sqlite.CursorEntry
import app.text.TextHelper
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.p0
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.v_2
import com.google.firebase.firestore.core.p
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.remote.s_2
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.ogury.ad.internal.e5_2
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.Intents
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterError
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runnable, выполняющий одну из отложенных задач; задача выбирается по [kind].
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 28 have their own branches, and any other value, including a negative one,
        // falls through to the UnityAds call at the end.
        when (kind) {
            // TaggedCallback.onComplete posts this kind when the app instance id task fails; first
            // is the pending Flutter result and second is the failed task, whose exception text is
            // wrapped in the bracket prefix with ']' as the trailing character.
            0 -> {
                val task = second as Task<*>
                val message = TextHelper.appendWithChar(
                    StringBuilder("getAppInstanceId failed!["), task.exception?.toString(), ']'
                )
                val details = TextHelper.appendWithChar(
                    StringBuilder("getAppInstanceId failed!["), task.exception?.toString(), ']'
                )
                (first as MethodChannel.Result).error("GET_INSTANCE_ID_FAILED", message, details)
            }
            1 -> e5_2.a(first as String?, second as e5_2?)
            // Compares the manager's current field indexes with the list in second and reports the
            // differences through the two callbacks: IndexCallback wraps the manager, and the
            // acceptor passes each FieldIndex it receives to the manager's d.
            2 -> {
                val indexSource = first as com.google.firebase.firestore.local.a_2
                val existing = indexSource.b.g()
                val comparator = FieldIndex.b
                val manager = indexSource.b
                val indexCallback = IndexCallback(manager, 0)
                val acceptorManager = indexSource.b
                val indexAcceptor = ResultAcceptor<FieldIndex> { acceptorManager.d(it) }
                val helper = CollectionDiff.helper
                // Both lists are copied into new ArrayLists before sorting, so sorting never
                // reorders the manager's collection or the caller's list.
                val before = ArrayList(existing)
                // Both sides are sorted with the same FieldIndex comparator that diff also
                // receives, so the two iterators are walked in one shared order.
                Collections.sort(before, comparator)
                val after = ArrayList(second as ArrayList<FieldIndex>)
                Collections.sort(after, comparator)
                CollectionDiff.diff(
                    before.iterator(),
                    after.iterator(),
                    comparator,
                    indexCallback,
                    indexAcceptor
                )
            }
            3 -> {
                val timedTask = first as com.google.firebase.firestore.util.a_2
                // The task's g field is stamped with the current epoch milliseconds before the
                // wrapped Runnable in second starts.
                timedTask.g = Date().time
                (second as Runnable).run()
            }
            4 -> {
                val errorTask = first as AudioSinkErrorTask
                val level = PlatformInfo.level
                val sinkListener = errorTask.sinkListener
                // The exception may be null, and it is passed to onAudioSinkError unchanged.
                val error = second as Exception?
                sinkListener.`this$0`.r.onAudioSinkError(error)
            }
            5 -> NativeAdRepository.t(first as ImageView?, second as Bitmap?)
            // Serves one Flutter cursor request: either fetch the next page of an open cursor or
            // cancel it. The reply goes through the CallOperation in second.
            6 -> {
                val database = first as CursorDatabase
                val operation = second as CallOperation
                val call = operation.call
                val cursorId: Int? = call.argument("cursorId")
                // A missing cursorId argument throws a NullPointerException here, before any reply
                // is sent.
                val intValue: Int = cursorId!!
                // Cancel applies only when the argument equals true; an absent or false value
                // means fetch the next page.
                val cancel = call.argument<Any>("cancel") == true
                // The log line is written only at verbose level, for example "cursor 3 next" or
                // "cursor 3 cancel" after the database's log prefix.
                if (LogLevels.hasVerbose(database.logLevel)) {
                    Log.d(
                        "Sqflite",
                        "${database.logPrefix()}cursor $intValue${if (cancel) " cancel" else " next"}"
                    )
                }
                val cursors = database.cursors
                if (!cancel) {
                    var entry = cursors.get(cursorId) as CursorEntry?
                    var cursorHasMore = false
                    try {
                        if (entry == null) {
                            throw IllegalStateException("Cursor $intValue not found")
                        }
                        val cursor = entry.cursor
                        val results = CursorDatabase.cursorToResults(cursor, entry.pageSize)
                        // More rows remain only while the cursor is neither on its last row nor
                        // past it. For example, if the page just read leaves the cursor on the
                        // final row, isLast is true and the cursor counts as finished.
                        cursorHasMore = !(cursor.isLast || cursor.isAfterLast)
                        if (cursorHasMore) {
                            // The cursorId goes back in the results only while rows remain, so a
                            // finished page carries no id.
                            results.put("cursorId", cursorId)
                        }
                        operation.success(results)
                    } catch (e: Exception) {
                        database.handleException(e, operation)
                        if (entry != null) {
                            database.closeCursor(entry)
                            entry = null
                        }
                    } finally {
                        // Курсор без оставшихся строк закрывается сразу
                        if (!cursorHasMore && entry != null) {
                            database.closeCursor(entry)
                        }
                    }
                } else {
                    // Cancelling an id that is not open still replies with success(null); only an
                    // entry that exists is closed.
                    val entry = cursors.get(cursorId) as CursorEntry?
                    if (entry != null) {
                        database.closeCursor(entry)
                    }
                    operation.success(null)
                }
            }
            7 -> {
                // Reads the current network type from the observer and passes it straight to the
                // listener in second.
                val networkType = (first as NetworkTypeObserver).c()
                (second as androidx.media3.exoplayer.upstream.b_2).onNetworkTypeChanged(networkType)
            }
            8 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val sdkLevel = Util.a
                // Sends the possibly null AudioTrackConfig from second to the dispatcher's b.b.
                dispatcher.b.b(second as AudioSink.AudioTrackConfig?)
            }
            9 -> {
                val consumer = first as WindowAreaControllerImpl.RearDisplaySessionConsumer
                consumer.c.a()
            }
            10 -> {
                val wrapper = first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val layoutInfo = second as WindowLayoutInfo
                wrapper.c.accept(layoutInfo)
            }
            11 -> {
                // The SettableFuture in second is cancelled, with interruption allowed, only when
                // the worker's own future was already cancelled; otherwise nothing happens.
                if ((first as WorkerWrapper).future.isCancelled) {
                    (second as SettableFuture<*>).cancel(true)
                }
            }
            12 -> ApsAsyncUtil.d(first, second)
            13 -> com.applovin.impl.adview.a_2.p(first as com.applovin.impl.adview.a_2?, second as AppLovinAd?)
            14 -> g4_2.c(first as g4_2?, second as g4_2.b_2?)
            15 -> l2_2.e(
                first as AppLovinAdDisplayListener?,
                second as AppLovinAd?
            )
            16 -> l2_2.D(
                first as AppLovinAdDisplayListener?,
                second as String?
            )
            17 -> p0.a(first as p0?, second as Activity?)
            18 -> {
                val view = first as ImageView?
                ImageViewUtils.c(second as Uri?, view)
            }
            19 -> {
                val eventName = first as String?
                CodelessLoggingEventListener.a(second as Bundle?, eventName)
            }
            // Runs the wrapped task, and if it throws an Exception, records it through
            // setException on the object reached from second. It then rethrows so the executing
            // thread still sees the failure.
            20 -> {
                val runnable = first as Runnable
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (second as com.google.firebase.concurrent.h.a).`this$0`.setException(e)
                    throw e
                }
            }
            21 -> {
                val crashTask = first as v_2
                val controller = crashTask.h
                val counters = crashTask.c
                // The recorded and dropped counters are written as decimal strings under two fixed
                // keys before the error is handled, so those values are stored even when no
                // settings provider is available.
                controller.i(
                    "com.crashlytics.on-demand.recorded-exceptions",
                    (counters.b as AtomicInteger).get().toString()
                )
                crashTask.h.i(
                    "com.crashlytics.on-demand.dropped-exceptions",
                    (counters.c as AtomicInteger).get().toString()
                )
                val currentController = crashTask.h
                val thread = Thread.currentThread()
                val settings = currentController.o
                // Without a settings provider, the Flutter error in second is not passed on; only
                // a warning is logged.
                if (settings == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null)
                } else {
                    // Passes the settings, the current thread, the FlutterError in second and the
                    // flag true to the controller's g.
                    currentController.g(settings, thread, second as FlutterError?, true)
                }
            }
            // Removes the object in second from first's j.c collection; an object that is not
            // present leaves the collection unchanged.
            22 -> (first as p).j.c.remove(second as com.google.firebase.firestore.k?)
            23 -> {
                val provider = first as s_2
                // Fires when the connectivity attempt time runs out. Any pending object in d,
                // which the log calls the connectivityAttemptTimer, is stopped through a() and
                // cleared. Then an ObjectRunnable of kind 20 carrying the provider and second is
                // handed to provider.b.
                Logger.a("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                if (provider.d != null) {
                    Logger.a("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    provider.d.a()
                    provider.d = null
                }
                val resetTask = ObjectRunnable(20, provider, second as io.grpc.android.a_2.a_3?)
                provider.b.a(resetTask)
            }
            // Runs the blocking messaging.a() call and completes the TaskCompletionSource with its
            // value; any Exception becomes the task's failure.
            24 -> {
                val source = second as TaskCompletionSource<Any?>
                val messagingStore = FirebaseMessaging.m
                val messaging = first as FirebaseMessaging
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            25 -> {
                val source = second as TaskCompletionSource<Any?>
                val job = first as com.google.firebase.messaging.r_2
                try {
                    // Same completion rule as kind 24, but the value comes from job.d().
                    source.setResult(job.d())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            26 -> SmaatoSdkRepository.g(first, second as AdResponse?)
            27 -> Intents.a(first as Context?, second as Intent?)
            28 -> EventListenerNotifications.n(
                first as EventListenerNotifications?,
                second
            )
            else -> UnityAds.d(
                first as IUnityAdsInitializationListener?,
                second as Throwable?
            )
        }
    }
}
