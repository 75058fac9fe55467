/*
 * Wraps the nullable polymorphic lookups of a serializer so that a missing subtype throws an
 * exception naming the subtype and the base class instead of returning null.
 */
package serialization.core

import kotlinx.serialization.encoding.Encoder
import serialization.encoding.CompositeDecoder
import serialization.internal.AbstractPolymorphicSerializer
import serialization.internal.PolymorphicExceptions

public object PolymorphicLookup
{
    public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(decoder: CompositeDecoder, className: String?): DeserializationStrategy<T>
    {
        return this.findPolymorphicSerializerOrNull(decoder, className) ?: PolymorphicExceptions.throwSubtypeNotRegistered(className, this.baseClass)
    }

    public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicEncoder(encoder: Encoder, value: T): SerializationStrategy<T>
    {
        // simpleName is null for anonymous classes, so the class's toString is used as the
        // reported name in that case.
        return this.findPolymorphicSerializerOrNull(encoder, value) ?: PolymorphicExceptions.throwSubtypeNotRegistered(value::class.simpleName ?: value::class.toString(), baseClass)
    }
}
