/*
 * Acts as a one-argument function for several call sites, with kind choosing the body applied to
 * target and the argument. Kind 0 reports a result and kind 4 returns target. Kinds 3 and 5 mutate
 * the argument or target and return Unit.
 */
package app.dynamiclink

import androidx.compose.ui.layout.Placeable
import app.dynamiclinks.ShortDynamicLink as ShortLinkResult
import com.ogury.ad.internal.h
import com.ogury.ad.internal.j4_2
import io.flutter.plugin.common.MethodChannel
import io.ktor.client.plugins.HttpRequestRetryConfig
import app.dispatch2.TaggedFunction

/**
 * Single-argument callback shared by several call sites; [kind] selects which body runs on
 * [target] and the argument.
 */
class SwitchFunction1(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Sends the short link's string form to the channel as the success result.
        0 -> (target as MethodChannel.Result).success((arg as ShortLinkResult).shortLink.toString())
        1 -> j4_2.a(target as j4_2, arg as h)
        2 -> Placeable.PlacementScope.g(arg as Placeable.PlacementScope, target as Placeable, 0, 0)
        3 -> {
            // Retry configuration block
            arg as HttpRequestRetryConfig
            // Fixed values are written to the retry config, and target is wrapped as its e field.
            arg.f = 10
            arg.a(true, com.moloco.sdk.publisher.c_2(1))
            arg.b(10, true)
            arg.c(10)
            arg.e = TaggedFunction(target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e, 1)
            Unit
        }
        // Ignores the argument and returns target after the cast.
        4 -> target as io.ktor.utils.io.b_2
        else -> {
            (target as ArrayList<String>).add(arg as String)
            Unit
        }
    }
}
