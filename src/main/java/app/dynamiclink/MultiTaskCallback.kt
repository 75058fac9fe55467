/*
 * Adapts one object to many single-method callback interfaces, so a call site can pass an instance
 * that wraps a target object and an integer kind. Each override casts target, and usually its
 * argument, to the type that body expects, then either calls a static helper or does the work
 * inline. Where one interface method serves several call sites, kind picks the branch. A
 * mismatched target or argument fails with ClassCastException at the cast, and an unlisted kind
 * falls into the else branch rather than being rejected.
 */
package app.dynamiclink

import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.window.embedding.ActivityRule
import com.abedalkareem.games_services.i
import com.applovin.impl.g4_2
import com.applovin.impl.mediation.f
import com.applovin.impl.v4_2
import com.applovin.mediation.adapter.MaxAdapter
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.exoplayer2.I_2
import com.google.android.exoplayer2.W_2
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.h
import com.google.firebase.crashlytics.internal.common.x_2
import com.google.firebase.firestore.remote.m_2
import com.google.firebase.messaging.K_2
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.Predicate
import com.vungle.ads.internal.platform.AndroidPlatform
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u_2
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`
import app.callbacks2.RethrowingDispatcher
import p5.EventDao
import app.functional.Mapper
import app.logging.ReportLogger
import java.io.IOException
import v1.ListenerNotifier

/**
 * Callback adapter implementing many single-method listener interfaces. For methods shared by
 * several call sites, [kind] selects which body runs on [target].
 */
class MultiTaskCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?>,
    FunctionWithThrowable<Any?, Any?>,
    Predicate<Any?>,
    MediaCodecUtil.f<Any?>,
    DoubleFunction,
    ListenerSet.Event<Any?>,
    ProgressiveMediaExtractor.Factory,
    androidx.window.extensions.core.util.function.Predicate<Any?>,
    g4_2.b_2,
    MaxAdapter.OnCompletionListener,
    Function<Any?, Any?>,
    WebDialog.OnCompleteListener,
    ListenerNotifier.Event,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?>,
    Mapper,
    LazyValue<Any?>,
    h,
    BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Passes target and all three arguments unchanged to the static helper; kind is not consulted.
     */
    override fun a(bool: Boolean, nativeFile: Any?, nativeAsset: Any?) =
        g4_2.d(target as g4_2.a_2, bool, nativeFile, nativeAsset)

    /**
     * Kinds 1 and 13 delegate to static helpers with target as the first argument. Every other
     * kind handles a failed event upload, with target as the list of event entities and the
     * argument as the error.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            1 -> u_2.a(target as u_2, p0 as LocationManager)

            13 -> com.applovin.impl.sdk.ad.b_2.A(target as com.applovin.impl.sdk.ad.b_2, p0 as v4_2)

            // Upload failed: mark the events for another attempt and report the failure.
            else -> {
                val entities = target as List<*>
                val error = p0 as Throwable
                // The !! throws NullPointerException if the database singleton has not been set
                // before this path runs.
                val database = GuruAnalyticsDatabase.o!!
                val dao = database.q()
                val eventIds = EventDao.toEventIds(entities)
                val session = EventInfoStore.g()
                // The state update runs before the failure is reported, so the rows are already
                // reset even if reporting throws.
                dao.updateState(session, eventIds, 0)
                EventHandler.a_2.a().a(AnalyticsCode.UPLOAD_FAIL, error.message)
                // The error is not rethrown; the mapped value is false.
                false
            }
        }
    }

    /**
     * This is a piecewise function. Inputs at or above the threshold e*d use the power branch:
     * subtract f, raise to 1/a, subtract c, then divide by b. Lower inputs use (x - g)/d. Example:
     * with a=2, b=1, c=0, d=1, e=0.5 and f=g=0, the threshold is 0.5, so x=0.25 gives 0.25 and
     * x=0.81 gives 0.9.
     */
    override fun invoke(x: Double): Double {
        val p = target as TransferParameters
        val i = if (x >= p.e * p.d) {
            (Math.pow(x - p.f, 1.0 / p.a) - p.c) / p.b
        } else {
            (x - p.g) / p.d
        }
        return i
    }

    /**
     * Kind 24 builds the value from the target string. Every other kind converts the target view
     * component type. Both go through static helpers.
     */
    override fun get(): Any? = when (kind) {
        24 -> AdaptiveRenderingParams.j(target as String)
        else -> AdaptiveRenderingParamsKt.d(target as Rendering.Phase.ViewComponent.ViewComponentType)
    }

    /**
     * Returns 1 when codecInfo.c(target) is true and 0 when it is false. A DecoderQueryException
     * leaves -1, and any other exception propagates.
     */
    override fun getScore(p0: Any?): Int {
        val p1 = target as I_2
        val codecInfo = p0 as com.google.android.exoplayer2.mediacodec.d_2
        var score = -1
        try {
            score = if (codecInfo.c(p1)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // the score stays -1 when the decoder query fails
        }
        return score
    }

    /**
     * Kind 5 notifies an analytics listener with the target event time. Any other kind passes the
     * target's n field to onPlaybackParametersChanged.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            5 -> (listener as AnalyticsListener).w(target as AnalyticsListener.EventTime)
            else -> (listener as Y_2.c_2).onPlaybackParametersChanged((target as W_2).n)
        }
    }

    override fun onComplete(values: Bundle?, error: FacebookException?) =
        FacebookDialogFragment.c(target as FacebookDialogFragment, values, error)

    override fun onCompletion(p0: MaxAdapter.InitializationStatus?, p1: String?) =
        f.b(target as g4_2, p0, p1)

    /**
     * Kind 28 routes the message to the analytics host API handler, and any other kind routes it
     * to the multi-factor user host API handler. In both cases the handler receives the reply to
     * answer.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            28 -> FirebaseAnalyticsHostApi.Companion.m(target as FirebaseAnalyticsHostApi, message, reply)

            else -> `GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`.d(
                target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi,
                message,
                reply,
            )
        }
    }

    /**
     * Kinds 0, 8, 9 and 10 forward the success value to a callable target. Any other kind requires
     * the value to be an AppSetIdInfo.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            0 -> (target as RethrowingDispatcher).invoke(p0)

            8 -> (target as com.abedalkareem.games_services.c_2).invoke(p0)

            9 -> (target as i).invoke(p0)

            10 -> (target as com.abedalkareem.games_services.f).invoke(p0)

            else -> AndroidPlatform.b(target as AndroidPlatform, p0 as AppSetIdInfo)
        }
    }

    override fun reply(reply: Any?) =
        KeyEventChannel.a(target as KeyEventChannel.EventResponseHandler, reply)

    /**
     * For kind 7, an intent passes when at least one of the rule's filters matches it, so a rule
     * with no filters rejects every intent.
     */
    override fun test(p0: Any?): Boolean = when (kind) {
        2 -> AppConfigChecker.a(target as AppConfigChecker, p0 as String)

        7 -> {
            val intent = p0 as Intent
            val rule = target as ActivityRule
            rule.filters.any { it.matchesIntent(intent) }
        }

        else -> UbCache.b(target as UbId, p0 as AdMarkup)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(p0: Any?): Task<Any?> {
        // The input is ignored. whenAllComplete finishes once both tasks finish, succeeded or
        // failed, so the continuation runs even when one of them failed.
        val remoteConfig = target as com.google.firebase.remoteconfig.h
        val firstTask = remoteConfig.d.b()
        val secondTask = remoteConfig.e.b()
        val allTask = Tasks.whenAllComplete(firstTask, secondTask)
        val continuation = m_2(remoteConfig, 1, firstTask, secondTask)
        return allTask.continueWithTask(remoteConfig.c, continuation) as Task<Any?>
    }

    /**
     * Ignores the task's outcome and hands only the target intent to the helper.
     */
    override fun onComplete(task: Task<Any?>) =
        K_2.a(target as Intent)

    override fun then(task: Task<Any?>): Any? = when (kind) {
        // On success, the report is logged and its file deleted. A failed delete only logs a
        // warning and still returns true. An unsuccessful task logs its exception and returns
        // false.
        17 -> if (task.isSuccessful) {
            val result = task.result as x_2
            val logger = ReportLogger.instance
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.c())
            val file = result.b()
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.path)
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.path, null)
            }
            true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            false
        }

        else -> {
            // getResult rethrows an IOException failure as is, and a null bundle is treated as
            // service unavailable.
            val result = task.getResult(IOException::class.java) as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // Keys are checked in order: registration_id, then unregistered, then error. A bundle
            // whose only key is error=RST throws INSTANCE_ID_RESET, and error=X throws
            // IOException(X). A bundle with none of the three keys logs a warning and throws
            // SERVICE_NOT_AVAILABLE.
            var string = result.getString("registration_id")
            if (string == null) {
                string = result.getString("unregistered")
                if (string == null) {
                    val error = result.getString("error")
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            string
        }
    }
}
