/*
 * A one-argument callable that carries two captured values, first and second, and uses kind to
 * choose how they are combined with the input.
 */
package app.callbacks2

import com.moloco.sdk.internal.publisher.f
import com.moloco.sdk.internal.publisher.g_2
import com.moloco.sdk.publisher.createAdInfo
import com.ogury.ad.OguryRewardedAd
import com.ogury.ad.OguryRewardedAdListener
import com.ogury.ad.internal.g8
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import app.descriptors.SerialDescriptorBuilder

class PairDispatcher(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = second as OguryRewardedAd
                val g8 = input as g8
                OguryRewardedAd.a(first as OguryRewardedAdListener, receiver, g8)
            }
            1 -> {
                val builder = input as SerialDescriptorBuilder
                // The "key" element is added before the "value" element, each taking the
                // descriptor of its own serializer.
                SerialDescriptorBuilder.element(builder, "key", (first as KSerializer<*>).descriptor)
                SerialDescriptorBuilder.element(builder, "value", (second as KSerializer<*>).descriptor)
                Unit
            }
            2 -> {
                // Only second's c field is used to build the ad info; the input is ignored.
                val info = createAdInfo((second as f).c)
                (first as g_2).onRewardedVideoCompleted(info)
                Unit
            }
            else -> {
                // Each true flag bumps its own counter, so (true, false) raises only first, and
                // (true, true) raises both in one call.
                val pair = input as Pair<Boolean, Boolean>
                if (pair.first) (first as Ref.IntRef).element++
                if (pair.second) (second as Ref.IntRef).element++
                Unit
            }
        }
    }
}
