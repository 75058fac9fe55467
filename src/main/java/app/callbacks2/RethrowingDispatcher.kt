/*
 * A one-argument callable that forwards its input to a stored target, with the integer kind
 * choosing the target type and the call. Its branches return the forwarded call's result, or Unit
 * after a side effect, and the catch-all branch hands the input to kotlin.collections.a_2.a.
 */
package app.callbacks2

import app.dynamiclinks.DeepLink
import com.ogury.ad.OguryBidTokenListener
import com.ogury.ad.OguryBidTokenProvider
import com.ogury.ad.internal.d9
import com.ogury.ad.internal.l
import com.ogury.ad.internal.x_2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.ktor.utils.io.ByteChannel
import kotlinx.serialization.descriptors.SerialDescriptor

class RethrowingDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> OguryBidTokenProvider.a(target as OguryBidTokenListener, input as d9)
            // The deep link is sent to Flutter as its string form.
            1 -> (target as MethodChannel.Result).success((input as DeepLink).link.toString())
            2 -> x_2.b(target as x_2, input as l)
            3 -> {
                val desc = target as SerialDescriptor
                val idx = input as Int
                "" + desc.getElementName(idx) + ": " + desc.getElementDescriptor(idx).serialName
            }
            4 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.d_2(target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2)
            5 -> FirebaseAnalyticsHostApi.r(target as BasicMessageChannel.Reply<Any?>, input as Result<*>)
            6 -> {
                (target as io.ktor.client.engine.a_2).close()
                Unit
            }
            7 -> {
                val t = input as Throwable?
                if (t != null) {
                    val channel = target as ByteChannel
                    // The channel is cancelled with the incoming throwable only when d() returns
                    // false.
                    if (!channel.d()) channel.cancel(t)
                }
                Unit
            }
            else -> kotlin.collections.a_2.a(target as kotlin.collections.a_2<*>, input)
        }
    }
}
