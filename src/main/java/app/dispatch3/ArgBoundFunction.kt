/*
 * Turns a bound target and one runtime argument into a single Function1, so one class can serve as
 * several callbacks. The constructor fixes target and tag, and each invoke call casts both to the
 * types that tag expects and forwards them. Tags 1 to 5 and the fallback return Unit, while tag 0
 * returns whatever g4_2.a returns. Every tag other than 0 to 5 takes the last branch.
 */
package app.dispatch3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import com.ogury.ad.internal.g4_2
import io.ktor.utils.io.ByteChannel
import kotlinx.coroutines.CompletableJob
import org.json.JSONArray

/** A one-argument function bound to [target], whose behaviour is chosen by [tag]. */
class ArgBoundFunction(
    val target: Any?,
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * If the tag does not match the real types of target or p1, the cast throws ClassCastException
     * instead of doing nothing.
     */
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> g4_2.a(target as g4_2, p1 as JSONArray)
            1 -> {
                Placeable.PlacementScope.d(p1 as Placeable.PlacementScope, target as Placeable, 0, 0)
                Unit
            }
            2 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s_2).f(button)
                Unit
            }
            3 -> {
                val headers = p1 as Y5.H_2
                val service = target as com.moloco.sdk.internal.services.bidtoken.c_2
                com.moloco.sdk.internal.n_2.a(headers, service.c.b, null)
                Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<IntSize>).value = p1 as IntSize
                Unit
            }
            5 -> {
                val cause = p1 as Throwable?
                val job = (target as W5.d_2).e_3 as CompletableJob
                // A null cause completes the job normally, and a non-null cause completes it
                // exceptionally with that cause.
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                Unit
            }
            else -> {
                // A null cause does nothing here; otherwise the channel is cancelled with the
                // cause unless h() returns true.
                val cause = p1 as Throwable?
                if (cause != null) {
                    val channel = target as ByteChannel
                    if (!channel.h()) {
                        channel.cancel(cause)
                    }
                }
                Unit
            }
        }
    }
}
