/*
 * Adapts three unrelated two-argument lambdas to Function2; kind picks the body, and owner is the
 * object that body needs. Kind 0 posts a callback carrying the code and error text to the plugin's
 * main handler, and kind 1 logs a numbered download retry. Every other kind returns the result of
 * InitializeStateLoadWeb.a, with arg2 as its continuation.
 */
package app.dispatch2

import app.dispatch2.GuruAnalyticsPlugin as GappAnalyticsPlugin

import com.moloco.sdk.internal.MolocoLogger
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.services.core.configuration.InitializeThread
import io.ktor.client.plugins.E_2
import kotlinx.coroutines.J_2
import kotlin.coroutines.Continuation

class TaggedFunction(
    val owner: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                val code = arg1 as Int
                val errorInfo = arg2 as String?
                val plugin = owner as GappAnalyticsPlugin
                plugin.mainHandler.post(
                    AnalyticsCallbackRunnable(plugin, code, errorInfo)
                )
                Unit
            }
            1 -> {
                val retryContext = arg1 as E_2
                MolocoLogger.info(
                    "LegacyMediaDownloader",
                    "Retry attempt #${retryContext.b} for ${retryContext.a.a}"
                )
                Unit
            }
            else -> InitializeThread.InitializeStateLoadWeb.a(
                owner as HttpClientProvider?, arg1 as J_2?,
                arg2 as Continuation<Any?>
            )
        }
    }
}
