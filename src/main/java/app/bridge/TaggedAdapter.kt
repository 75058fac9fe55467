/*
 * Adapts one object to many single-method callback interfaces, with the int type choosing the
 * behaviour wherever several interfaces share a method name (apply, get, invoke, test, onMessage)
 * and target supplying the object that behaviour acts on. Each branch casts target, and often the
 * incoming argument, to the type it expects, so a type paired with the wrong target fails with
 * ClassCastException only when the callback fires. The class keeps no mutable state of its own,
 * and every callback forwards at once to a helper or to target. The two secondary constructors fix
 * the type at 2 or 6 and keep only one of their arguments.
 */
package app.bridge

import app.analytics.AnalyticsBridge
import app.breadcrumbs.BlockingEventLogger
import app.breadcrumbs.BreadcrumbReceiver
import app.breadcrumbs.ConnectorEventLogger
import app.callback2.ConsumerSource
import app.callback2.Sink
import app.callbacks4.ErrorReporter
import app.components.ComponentKey
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.crashreport.AnalyticsProxy
import app.crashreport.OriginListener
import app.failures.FailureListener
import app.logging.CrashLogger
import app.media.PlayerEventListener
import android.app.Activity
import android.app.usage.UsageStatsManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.window.embedding.ActivityFilter
import androidx.window.embedding.ActivityRule
import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.applovin.impl.sdk.c_2
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.W_2
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.m_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.e
import com.google.common.cache.LocalCache
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.s_2
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.remoteconfig.i
import com.google.firebase.sessions.D_2
import com.google.firebase.sessions.E_2
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker
import com.smaato.sdk.core.util.fi.Predicate
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.E2_2
import io.appmetrica.analytics.impl.g2_2
import io.appmetrica.analytics.location.impl.r_2
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.Messages
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs
import org.json.JSONException
import v0.ValueMapper
import v1.EventDispatcher
import v1.EventFlags
import java.util.concurrent.TimeUnit

/**
 * Shared callback adapter: [type] selects the behaviour, [target] is the captured object it acts on.
 */
class TaggedAdapter(@JvmField val target: Any?, @JvmField val type: Int) :
    FunctionWithThrowable<Any?, Any?>, Predicate<Any?>, EventDispatcher.ListenerAction<Any?>,
    OnDatabaseResetListener, DoubleFunction, ListenerSet.Event<Any?>,
    androidx.window.extensions.core.util.function.Predicate<Any?>, ApsAsyncUtil.ApsExecutionListener<Any?>,
    c_2.b_2, WebDialog.OnCompleteListener, EventDispatcher.IterationCallback<Any?>, e<Any?, Any?>,
    FailureListener, InstanceFactory<Any?>, Continuation<Any?, Any?>, ValueMapper,
    WebViewCompat.WebMessageListener, ErrorReporter, ConsumerSource.Subscriber<Any?>, LazyValue<Any?>,
    KeyEventChannel.EventResponseHandler, BasicMessageChannel.MessageHandler<Any?>, OnCompleteListener<Any?> {

    /**
     * Only target is kept, with type 2, and eventInfo and value are not stored anywhere, so invoke
     * later has nothing but o to work with in its type-2 branch.
     */
    constructor(eventInfo: PlayerEventListener.EventInfo?, target: Any?, value: Long) : this(target, 2)

    /**
     * The event time becomes target with type 6, which invoke passes to F on each
     * AnalyticsListener it is given; counters is not kept.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, counters: DecoderCounters?) : this(eventTime, 6)

    /**
     * Target must be a d_2, and it goes first with the entry into the static d_2.b call.
     */
    override fun a(entry: c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, entry)
    }

    /**
     * Any type not matched below falls to the else branch, so an unexpected type is treated as the
     * g2_2 and UsageStatsManager case rather than rejected.
     */
    override fun apply(o: Any?): Any? {
        when (type) {
            0 -> return r_2.a(target as r_2, o as LocationManager)
            // The cache's c.l is called for its side effect, and the same object o is then
            // returned unchanged as the mapped value.
            14 -> {
                (target as LocalCache.k<Any?, Any?>).c.l(o)
                return o
            }
            15 -> {
                val firestore = target as FirebaseFirestore
                val queue = o as AsyncQueue
                // Settings and the client fields are read under firestore.k, so the database info
                // and client are built from one consistent view, and the synchronized block's
                // value, the new p instance, is what apply returns.
                return synchronized(firestore.k) {
                    val settings: s_2 = firestore.j
                    val databaseInfo = com.google.firebase.firestore.core.f(
                        firestore.c,
                        firestore.d,
                        settings.a,
                        settings.b
                    )
                    com.google.firebase.firestore.core.p(
                        firestore.b,
                        databaseInfo,
                        firestore.e,
                        firestore.f,
                        queue,
                        firestore.l_3,
                        firestore.a.apply(settings) as com.google.firebase.firestore.core.e
                    )
                }
            }
            // The event is encoded to a string by E_2.b, its type name is logged at debug, and the
            // string is returned as UTF-8 bytes, so an encoded "{}" yields two bytes.
            18 -> {
                val event = o as D_2
                val encoded: String = E_2.b.a(event)
                Log.d("EventGDTLogger", "Session Event Type: " + event.a.name)
                return encoded.toByteArray(Charsets.UTF_8)
            }
            else -> return E2_2.b(target as g2_2, o as UsageStatsManager)
        }
    }

    /**
     * Failures take the same path as reportError, so both end up in the same collector.
     */
    override fun onFailure(error: Exception) {
        reportError(error)
    }

    /**
     * Piecewise inverse: at or above e times d it is (d^(1/a) − c) / b, below it is linear d / d;
     * with a=2, b=1, c=0, d=2, e=0.5 the threshold is 1.0, input 4 gives 2.0 and input 0.5 gives
     * 0.25.
     */
    override fun c(d: Double): Double {
        val params = target as TransferParameters
        val threshold = params.e
        val slope = params.d
        return if (d >= threshold * slope) (Math.pow(d, 1.0 / params.a) - params.c) / params.b else d / slope
    }

    override fun onAvailable(sink: Sink<Any?>) {
        val proxy = target as AnalyticsProxy
        val logger = CrashLogger.shared
        logger.debug("AnalyticsConnector now available.")
        val connector = sink.get() as AnalyticsBridge
        val eventLogger = ConnectorEventLogger(connector)
        val originListener = OriginListener()
        // Registration is tried under the "clx" origin first; a null handle means it was refused.
        var handle = connector.registerListener("clx", originListener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // Fallback origin, tried only after "clx" failed; success here logs a warning instead
            // of debug.
            handle = connector.registerListener("crash", originListener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // Breadcrumbs and event logging are wired only when one of the two registrations returned
        // a handle; otherwise proxy keeps whatever source and logger it had.
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val receiver = BreadcrumbReceiver()
            val blockingLogger = BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS)
            // Copying pendingHandlers and replacing the source and logger happen under proxy's
            // lock, so code that also locks proxy sees either the old pair or the new pair with
            // all queued handlers registered.
            synchronized(proxy) {
                // Hand over handlers that were queued before analytics became available
                for (handler in proxy.pendingHandlers) {
                    receiver.registerHandler(handler)
                }
                // Listener and proxy share the same receiver and blocking logger instances, so
                // breadcrumbs from the listener reach the handlers registered through proxy.
                originListener.breadcrumbReceiver = receiver
                originListener.eventLogger = blockingLogger
                proxy.breadcrumbSource = receiver
                proxy.eventLogger = blockingLogger
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * The raw flags are wrapped in Y_2.b_2 and delivered together with the player's f field to
     * each listener iterated.
     */
    override fun onIterationFinished(o: Any?, flags: EventFlags) {
        val listener = o as Y_2.c_2
        val player = target as B_2
        listener.onEvents(player.f, Y_2.b_2(flags))
    }

    override fun create(container: DependencyContainer?): Any? {
        return FirebaseMessagingRegistrar.a(target as ComponentKey, container)
    }

    /**
     * Type 23 builds from an Anchor target; every other type treats target as a CacheType.
     */
    override fun get(): Any? {
        return when (type) {
            23 -> AdaptiveRenderingParams.l(target as Rendering.Phase.ViewComponent.Layout.Constraint.Anchor)
            else -> AdaptiveRenderingParamsKt.a(target as Rendering.CacheType)
        }
    }

    /**
     * Type 2 only casts o, so it throws for a non-PlayerEventListener and otherwise has no effect;
     * types 6 and 12 and the default call one listener method each.
     */
    override fun invoke(o: Any?) {
        when (type) {
            2 -> o as PlayerEventListener
            6 -> (o as AnalyticsListener).F(target as AnalyticsListener.EventTime)
            // The playing state passed on is computed by B_2.n from the W_2 target at the moment
            // of dispatch.
            12 -> (o as Y_2.c_2).onIsPlayingChanged(B_2.n(target as W_2))
            else -> (o as Y_2.c_2).onDeviceInfoChanged(target as m_2)
        }
    }

    override fun onComplete(bundle: Bundle?, error: FacebookException?) {
        FacebookDialogFragment.d(target as FacebookDialogFragment, bundle, error)
    }

    override fun onDatabaseReset() {
        (target as SessionImpressionPrefs).nukePrefs()
    }

    override fun onExecutionCompleted(result: ApsResult?, o: Any?) {
        Aps.a(target as ApsInitializationListener, result, o as AdRegistration?)
    }

    override fun onFrameworkResponse(isEventHandled: Boolean) {
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback, isEventHandled)
    }

    /**
     * Types 26 and 27 route to the analytics and multi-factor handlers; every other type is
     * handled as the sign-in API.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            26 -> FirebaseAnalyticsHostApi.Companion.s(target as FirebaseAnalyticsHostApi, message, reply)
            27 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.c(
                target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi,
                message,
                reply
            )
            else -> Messages.GoogleSignInApi.c(target as Messages.GoogleSignInApi, message, reply)
        }
    }

    /**
     * All five arguments go unchanged to target's onHandleCallback, and a JSONException from there
     * propagates to the caller.
     */
    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        reply: JavaScriptReplyProxy
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, reply)
    }

    /**
     * Type 1 checks the class in o against target; every other type matches an activity against
     * the rule's filters.
     */
    override fun test(o: Any?): Boolean {
        when (type) {
            1 -> return AppConfigChecker.b(target as AppConfigChecker, o as Class<*>)
            else -> {
                val activity = o as Activity?
                val rule = target as ActivityRule
                val filters = rule.a as Iterable<ActivityFilter>
                // True as soon as one filter matches, false for an empty filter list; a null
                // activity throws only when at least one filter is checked.
                return filters.any { filter -> filter.a(activity!!) }
            }
        }
    }

    // Yields the result of the captured task, not of the one passed in
    override fun then(task: Task<Any?>): Any? {
        // Reading result of a task that has not finished or that failed throws instead of
        // returning, and the value is cast to i?.
        return (target as Task<*>).result as i?
    }

    /**
     * The error is first appended to collector.b and only then forwarded through
     * collector.a.c().a, so it is recorded even if forwarding throws.
     */
    override fun reportError(error: Exception) {
        val collector = target as com.yandex.div.serialization.c_2
        collector.b.add(error)
        collector.a.c().a(error)
    }

    override fun onComplete(task: Task<Any?>) {
        // Target is the result callback, and both it and the finished task go to the plugin's
        // static i.
        FlutterFirebaseCorePlugin.i(target as GeneratedAndroidFirebaseCore.Result<Any?>, task)
    }
}
