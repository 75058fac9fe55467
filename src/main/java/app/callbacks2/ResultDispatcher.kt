/*
 * A one-argument callable that delivers an incoming result to a stored target, with the integer
 * kind choosing the conversion and the destination. Destinations include Flutter method-channel
 * and message replies, Compose state, and SDK listeners. Every branch returns explicitly, and most
 * return Unit after a side effect. The last branch formats a map entry and guards against a map
 * that contains itself.
 */
package app.callbacks2

import app.descriptors.SerialDescriptorBuilder
import app.games.ErrorCodes
import app.transport.TransportResult
import androidx.compose.runtime.MutableState
import com.abedalkareem.games_services.util.PluginError
import com.google.android.gms.games.AnnotatedData
import com.google.android.gms.games.leaderboard.LeaderboardScore
import com.moloco.sdk.acm.b_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.K_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.e
import com.ogury.ad.OguryBidTokenListener
import com.ogury.ad.OguryBidTokenProvider
import com.ogury.ad.internal.d9
import com.ogury.ad.internal.x_2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import kotlin.NoWhenBranchMatchedException

class ResultDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return OguryBidTokenProvider.a(target as OguryBidTokenListener, input as String)
            1 -> return x_2.b(target as x_2, input as d9)
            2 -> {
                (input as SerialDescriptorBuilder).annotations = emptyList()
                return Unit
            }
            3 -> {
                // get() can yield null, and that case is answered through result.error instead of
                // success.
                val score = (input as AnnotatedData<LeaderboardScore>).get()
                val result = target as MethodChannel.Result
                if (score != null) {
                    result.success(score.rawScore)
                } else {
                    val pe = PluginError.FailedToGetScore
                    // The error reply has a code and a message derived from FailedToGetScore, with
                    // no details object.
                    result.error(ErrorCodes.errorCode(pe), ErrorCodes.errorMessage(pe), null)
                }
                return Unit
            }
            4 -> {
                val outcome = input as i
                // The i.c_2.a outcome produces no log and no metric.
                if (outcome != i.c_2.a) {
                    // Only the a_2 and b_2 outcomes are logged; any other outcome is rejected by
                    // the throw below.
                    val isFullsheet = outcome == i.a_2.a
                    val monitor = (target as h).f
                    if (isFullsheet) {
                        MolocoLogger.info("InlineInstallLauncher", "auto_fullsheet_shown")
                        // The info line is always logged, but the metric is recorded only when a
                        // monitor is present.
                        if (monitor != null) {
                            val tracker = b_2(com.moloco.sdk.internal.client_metrics_data.b_2.StoreLaunchComplete.c())
                            // The tracker's result label repeats the logged text, so logs and
                            // metrics use the same name.
                            tracker.a(com.moloco.sdk.internal.client_metrics_data.d_2.Result.c(), "auto_fullsheet_shown")
                            monitor.b(tracker)
                        }
                    } else {
                        if (outcome != i.b_2.a) throw NoWhenBranchMatchedException()
                        MolocoLogger.info("InlineInstallLauncher", "auto_fallback_shown")
                        if (monitor != null) {
                            val tracker = b_2(com.moloco.sdk.internal.client_metrics_data.b_2.StoreLaunchComplete.c())
                            tracker.a(com.moloco.sdk.internal.client_metrics_data.d_2.Result.c(), "auto_fallback_shown")
                            monitor.b(tracker)
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val variant = m_2(input as Boolean)
                (target as MutableState<Any?>).setValue(variant)
                return Unit
            }
            6 -> {
                val error = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                val callback = (target as K_2).adShowListener
                // With no show listener attached, the converted error is not sent anywhere.
                if (callback != null) {
                    callback.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.e.a(error))
                }
                return Unit
            }
            7 -> return e.d.a(target as String, input as TransportResult)
            8 -> return FirebaseAnalyticsHostApi.k(target as BasicMessageChannel.Reply<Any?>, input as Result<*>)
            // The input is ignored and the stored function's result is returned.
            9 -> return (target as () -> Any?).invoke()
            else -> {
                // A map that contains itself is printed as "(this Map)".
                val entry = input as Map.Entry<*, *>
                val owner = target as kotlin.collections.d_2<*, *>
                val sb = StringBuilder()
                // The identity check (===) means an equal but distinct map prints normally, and a
                // null key prints as "null"; the entry 1 → "a" gives "1=a".
                sb.append(if (entry.key === owner) "(this Map)" else entry.key.toString()).append('=')
                sb.append(if (entry.value === owner) "(this Map)" else entry.value.toString())
                return sb.toString()
            }
        }
    }
}
