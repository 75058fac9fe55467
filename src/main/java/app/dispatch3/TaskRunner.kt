/*
 * Runs one of 29 actions, chosen by kind, on a single captured target, so one Runnable class can
 * be posted to executors, handlers or timers in place of many anonymous ones. run casts target to
 * the type its branch expects. A kind paired with the wrong target therefore fails with
 * ClassCastException only when run executes, not at construction; the generic casts are unchecked
 * and may fail later, at first use. The branches share no state. Only the garbage-collection
 * branch creates another TaskRunner, and it does so to reschedule itself. Any kind above 28 takes
 * the else branch, which expects an io.grpc.internal.g_2.
 */
package app.dispatch3

import android.content.Context
import android.view.View
import androidx.core.util.Consumer
import androidx.core.view.ViewGroupKt
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.profileinstaller.ProfileInstaller
import androidx.window.layout.WindowLayoutInfo
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.amazon.device.ads.DTBMetricsConfiguration
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFd1oSDK
import com.appsflyer.internal.AFh1ySDK
import com.facebook.GraphRequest
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.D_2
import com.google.firebase.firestore.core.E_2
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.util.AsyncQueue
import com.ogury.ad.internal.ca
import com.pubmatic.sdk.common.OpenWrapSDKInitializer
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import com.tp.adx.sdk.InnerBannerMgr
import com.yandex.div.core.view2.Div2View
import io.appmetrica.analytics.impl.p0
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.rendering.ad.view.AdView
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin

// Deferred task with one captured value, selected by kind.
class TaskRunner(
    val target: Any,
    val kind: Int
    ) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val task = target
        when (kind) {
            0 -> {
                val operation = task as () -> Unit
                ca.a(operation)
            }
            1 -> {
                val queue = task as com.google.firebase.firestore.local.a_2
                queue.b.n()
            }
            2 -> {
                val collector = task as com.google.firebase.firestore.local.b_2.a_2
                val persistence = collector.b
                // The collection job is queued under its label first; only then is c set and the
                // next run scheduled. The new TaskRunner reuses kind 2 and this same collector, so
                // each run arms the next one, and d always holds the handle of the latest
                // schedule.
                val gcTask = F2.q_2(0, persistence, collector.`this$0`)
                persistence.a.O("Collect garbage", gcTask)
                collector.c = true
                val threshold = com.google.firebase.firestore.local.b_2.d
                val id = AsyncQueue.TimerId.GARBAGE_COLLECTION
                // Schedule the next collection run
                collector.d = collector.a.b(id, threshold, TaskRunner(collector, 2))
            }
            3 -> {
                val view = task as InnerBannerMgr
                // The field is cleared only after destroy returns, so a second run finds null and
                // skips the call. If destroy throws, the exception is swallowed and i stays set.
                try {
                    val banner = view.i
                    if (banner != null) {
                        banner.destroy()
                        view.i = null
                    }
                } catch (_: Exception) {
                }
            }
            4 -> {
                val source = task as DashMediaSource
                source.W()
            }
            5 -> {
                val listener = androidx.profileinstaller.b_2()
                val callback = ProfileInstaller.a
                ProfileInstaller.b(task as Context, listener, callback, false)
            }
            6 -> {
                val listener = task as Consumer<WindowLayoutInfo>
                // The layout info is built from an empty list, so the listener receives a value
                // with no display features.
                listener.accept(WindowLayoutInfo(emptyList()))
            }
            7 -> {
                val interstitial = task as DTBAdMRAIDInterstitialController
                DTBAdMRAIDInterstitialController.i(interstitial)
            }
            8 -> {
                val metrics = task as DTBMetricsConfiguration
                DTBMetricsConfiguration.a(metrics)
            }
            9 -> {
                val session = task as DtbOmSdkSessionManager
                DtbOmSdkSessionManager.a(session)
            }
            10 -> {
                val impl = task as MaxFullscreenAdImpl.b_2
                MaxFullscreenAdImpl.b_2.d(impl)
            }
            11 -> {
                val readyState = task as com.applovin.impl.sdk.k
                com.applovin.impl.sdk.k.l(readyState)
            }
            12 -> {
                val manager = task as com.applovin.impl.sdk.network.b_2
                com.applovin.impl.sdk.network.b_2.d(manager)
            }
            13 -> {
                // Unlike the generic casts elsewhere in run, this array cast is checked against
                // the element class at run time.
                AFLogger.a(task as Array<AFh1ySDK>)
            }
            14 -> {
                val event = task as AFd1oSDK
                event.getRevenue()
            }
            15 -> {
                val request = task as GraphRequest
                AppEventsConversionsAPITransformerWebRequests.a(request)
            }
            16 -> {
                val registry = task as com.google.firebase.firestore.core.p
                val tracker = registry.h
                tracker.h = false
                tracker.a()
                tracker.g.c(OnlineState.OFFLINE)
            }
            17 -> {
                val taskSource = task as E_2
                val store = D_2(taskSource.b.d)
                // The function c must return a Task; any other result fails the cast before a
                // listener is attached.
                val callback = taskSource.c.apply(store) as Task<Any?>

                val scheduler = taskSource.a
                val completion = E0.h(6, taskSource, store)
                // Passing scheduler.a as the executor makes the completion handler run there, not
                // on the thread that finished the task. The handler receives the same store that
                // was passed to c.
                callback.addOnCompleteListener(scheduler.a, completion)
            }
            18 -> {
                val listener = task as OpenWrapSDKInitializer.Listener
                OpenWrapSDKInitializerImpl.c(listener)
            }
            19 -> {
                val viewModel = task as SmaatoSdkViewModel
                viewModel.onExecuteCtaLinkSuccess()
            }
            20 -> {
                val view = task as View
                OMImageViewabilityTracker.a(view)
            }
            21 -> {
                val view = task as RichMediaAdContentView
                RichMediaAdContentView.h(view)
            }
            22 -> {
                val view = task as Div2View
                // Each value from ViewGroupKt.b goes to the release visitor before removeAllViews
                // runs. The visitor is read fresh from the view on every iteration.
                val values = ViewGroupKt.b(view)
                for (v in values) {
                    val visitor = view.releaseViewVisitor
                    com.yandex.div.core.view2.divs.widgets.o_2.a(visitor, v)
                }
                view.removeAllViews()
            }
            23 -> {
                val source = task as com.google.android.exoplayer2.source.k
                // Once L is true, the source is no longer handed to its handler, and the run does
                // nothing.
                if (!source.L) {
                    val handler = source.q
                    handler.a(source)
                }
            }
            24 -> {
                val tracker = task as p0
                tracker.o()
            }
            25 -> {
                val collector = task as DefaultAnalyticsCollector
                DefaultAnalyticsCollector.y(collector)
            }
            26 -> {
                val source = task as io.bidmachine.media3.exoplayer.dash.DashMediaSource
                io.bidmachine.media3.exoplayer.dash.DashMediaSource.a(source)
            }
            27 -> {
                val view = task as AdView
                AdView.l(view)
            }
            28 -> {
                val result = task as TaskCompletionSource<Unit?>
                FlutterFirebaseAnalyticsPlugin.e(result)
            }

            else -> {
                val response = task as io.grpc.internal.g_2
                val observer = response.e
                // The observer's a() is called only when neither d nor c is set on its state.
                if (observer != null) {
                    val state = observer.a
                    if (!state.d && !state.c) {
                        observer.a()
                    }
                }

                // d is cleared on every run, including when e is null or the observer was skipped.
                response.d = null
            }
        }
    }
}
