/*
 * Runs one of a fixed set of actions chosen by an integer kind, casting the untyped target to
 * whatever type that action needs. The constructor only stores target and kind, and all work
 * happens in run() on whichever thread executes the runnable. Kinds 0 to 28 each have their own
 * branch, and any other value, negative ones included, falls to the last branch, which treats
 * target as a String. A target whose runtime type does not match its kind makes run() throw
 * ClassCastException.
 */
package app.dispatch4

import analytics.TimedListenerEvent
import android.net.ConnectivityManager
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import app.label.RequestTask
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.f3_2
import com.applovin.impl.q5_2
import com.applovin.impl.s3
import com.applovin.impl.v1_2
import com.applovin.impl.y0_2
import com.applovin.impl.y3
import com.appsflyer.AFLogger
import com.facebook.internal.FileLruCache
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate
import com.tp.adx.sdk.ui.InnerActivity
import com.tp.adx.sdk.util.InnerLog
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector
import com.yandex.div.core.view2.DivVisibilityActionDispatcher
import com.yandex.div.core.view2.DivVisibilityActionTracker
import connectivity.ConnectivityStates
import connectivity.ConnectivityStreamHandler
import io.appmetrica.analytics.impl.m1_2
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.iab.utils.Utils
import io.flutter.plugin.common.EventChannel
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler

/** Runnable whose action on [target] is selected by [kind]. */
class ActionRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 calls execSQL on the target's a field with a fixed CREATE TABLE statement.
            // migration_name is the primary key, so each name can be stored at most once. The
            // statement has no IF NOT EXISTS, so it only suits a database that lacks the table.
            0 -> (target as com.google.firebase.firestore.local.o_2).a.execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))")
            1 -> 
            (target as BridgeEventHandler).onAdStopped()
            // Kind 2 executes the task's own request and catches any Throwable, so nothing escapes
            // run(). The error is logged and reported only when callback is non-null. It reaches
            // the listener as code 2 with the exception message, which may be null, and a null
            // listener receives nothing.
            2 -> {
                val requestTask = target as RequestTask
                try {
                   requestTask.execute(requestTask.request)
                } catch (error: Throwable) {
                    val reason = error.message
                    if (requestTask.callback != null) {
                        InnerLog.d("request start error")
                        requestTask.callback.listener?.onFailed(2,reason)
                    }
                }
            } 
            3 -> {
                // The bare cast smart-casts target, so the following lines use it as a
                // ContentLoadingProgressBar. The currentTimeMillis result is discarded, and 0 is
                // View.VISIBLE.
                target as ContentLoadingProgressBar
                System.currentTimeMillis()
                target.setVisibility(0)
            }
            4 -> (target as ComputableLiveData<*>).invalidate()
            5 -> {
                // Kind 5 takes one event time from g() and passes it both to t and inside the
                // TimedListenerEvent, so event id 1028 carries a single timestamp. d() on the g
                // field runs only after t returns.
                val analyticsCollector = target as DefaultAnalyticsCollector

                val eventTime: AnalyticsListener.EventTime = analyticsCollector.g()
                analyticsCollector.t(eventTime, 1028, TimedListenerEvent(eventTime))
                analyticsCollector.g.d()
            }
            6 -> {
                // Kinds 6 to 24 and 28, except 9, 15 and 22, pass the cast target to a static
                // method of the named class instead of calling a method on the target.
                DTBAdRequest.c(target as DTBAdRequest)
            }
            7 -> {
                DtbOmSdkSessionManager.h(target as DtbOmSdkSessionManager)
            }
            8 -> {
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            }
            9 -> {
                target as f3_2
                target.h()
            }
            10 -> {
               q5_2.e(target as q5_2)
            }
            11 -> {
               s3.e(target as s3)
            }
            12 -> {
               com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2)
            }
            13 -> {
               com.applovin.impl.sdk.k.i(target as com.applovin.impl.sdk.k)
            }
            14 -> {
               v1_2.J(target as v1_2)
            }
            15 -> {
                (target as y0_2).notifyDataSetChanged()
            }
            16 -> {
                y3.u(target as y3)
            }
            17 -> {
                // The cast checks only that target is a Function1, because its type arguments are
                // erased at runtime.
                AFLogger.b(target as Function1<*, *>)
            }
            18 -> {
                FileLruCache.b(target as FileLruCache)
            }
            19 -> {
                AppBackgroundAwareHandler.c(target as AppBackgroundAwareHandler)
            }
            20 -> {
                OMWebViewViewabilityTracker.a(target as OMWebViewViewabilityTracker)
            }
            21 -> {
                InterstitialAdBaseDelegate.l(target as InterstitialAdBaseDelegate)
            }
            22 -> {
                target as InnerActivity 
                target.q.setImageBitmap(target.c0)
            }
            23 -> {
                BaseAdLoader.a(target as BaseAdLoader)
            }
            24 ->{
                OMInjector.a(target as OMInjector)
            }
            25 -> {
                // Kind 25 calls a() on every element of the dispatcher's b collection, then sets k
                // to false. An element that is not a w_2 throws partway through, which skips the
                // remaining elements and leaves k unchanged.
                target as DivVisibilityActionTracker
                val impressionTracker: DivVisibilityActionDispatcher = target.b
                val v: MutableIterator<*> = impressionTracker.b.iterator()
                while (v.hasNext()) (v.next() as com.yandex.div.core.w_2).a()
                    
                target.k = false
                
            }
            26 -> {
                // Kind 26 reads the capabilities of the currently active network and sends the
                // converted state through the Flutter event sink. The listener therefore receives
                // the state as of the moment run() executes.
                target as ConnectivityStreamHandler
                val eventSink: EventChannel.EventSink = target.eventSink
                val manager: ConnectivityManager = target.connectivity.connectivityManager
                eventSink.success(ConnectivityStates.fromCapabilities(manager.getNetworkCapabilities(manager.getActiveNetwork())))
            } 
            27 -> (target as m1_2).e()
            28 -> {
                InternalGAMAd.d(target as InternalGAMAd)
            }
            else -> Utils.b(target as String)

        }
    }
}
