/*
 * CaseFunction2 applies `owner` to one argument, chosen by `kind`. Kinds 2 and 3 fill a
 * DescriptorBuilder for serialization descriptors. Kind 2 builds the polymorphic layout: a "type"
 * string element, then a "value" element named after the base class, then the serializer's
 * annotations. Kind 3 adds three elements from a three-part serializer. The fallback passes a URL
 * to the renderer's handler, and the remaining kinds forward to static calls.
 */
package app.dispatch3

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b
import com.ogury.ad.internal.d9
import com.ogury.ad.internal.s6_2
import com.ogury.ad.internal.x_2
import com.ogury.ad.internal.z7
import descriptors.DescriptorBuilder
import descriptors.DescriptorFactory
import descriptors.DescriptorKind
import kotlin.jvm.internal.y_2
import kotlinx.serialization.descriptors.SerialDescriptor
import polymorphic.BaseClassSerializer
import primitives.TextSerializer
import primitives.ThreePartSerializer
import serializers.BuiltinSerializers

class CaseFunction2(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> s6_2.a(owner as s6_2, argument as z7.e)
            1 -> x_2.a(owner as x_2, argument as d9)
            2 -> { val block = argument as DescriptorBuilder
                BuiltinSerializers.stringSerializer(y_2.a)
                DescriptorBuilder.addElement(block, "type", TextSerializer.descriptor)
                val serializer = owner as BaseClassSerializer
                // For a base class with simple name Shape, the name becomes
                // "kotlinx.serialization.Polymorphic<Shape>", with no child descriptors.
                val descriptor = DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                    DescriptorKind.Value,
                    arrayOf<SerialDescriptor>()
                )
                DescriptorBuilder.addElement(block, "value", descriptor)
                val annotations = serializer.annotations
                // The annotations are copied from the serializer after both elements are added,
                // and the block ends with Unit.
                block.annotations = annotations
                Unit }
            3 -> { val block = argument as DescriptorBuilder
                val holder = owner as ThreePartSerializer
                // Each name takes the descriptor of the matching part's serializer, in the order
                // first, second, third.
                DescriptorBuilder.addElement(block, "first", holder.firstSerializer.descriptor)
                DescriptorBuilder.addElement(block, "second", holder.secondSerializer.descriptor)
                DescriptorBuilder.addElement(block, "third", holder.thirdSerializer.descriptor)
                Unit }
            4 -> b.a.a(
                owner as kotlinx.coroutines.channels.p,
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2.a_2
            )
            else -> { val url = argument as String
                val adRenderer = owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2
                val mraidHandler = adRenderer.f

                val position = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f.a
                // `e(position)` is always called. The URL is passed on only when the handler's `e`
                // is non-null.
                mraidHandler.e(position)

                mraidHandler.e?.a(url)
                Unit }
        }
    }
}
