/*
 * Polymorphic serializer that supports nothing. Reading its descriptor, or looking up a subtype in
 * either direction, throws NullPointerException, and baseClass yields null despite its non-null
 * type.
 */
package serialization.core

import serialization.encoding.CompositeDecoder
import serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public class UnsupportedPolymorphicSerializer<T : Any> : AbstractPolymorphicSerializer<T>()
{
    public override val baseClass: KClass<T>
    get()
    {
        // Returns null through an unchecked generic cast, so no check happens at this point.
        return noBaseClass()
    }

    public override val descriptor: SerialDescriptor
    get()
    {
        throw NullPointerException()
    }

    public override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, className: String?): DeserializationStrategy<T>?
    {
        throw NullPointerException()
    }

    public override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: T): SerializationStrategy<T>?
    {
        // The value's class is read before the throw, but the result is not used.
        value::class
        throw NullPointerException()
    }

    // Yields null for a non-null type without a runtime check
    @Suppress("UNCHECKED_CAST")
    private fun <R> noBaseClass(): R = null as R
}
