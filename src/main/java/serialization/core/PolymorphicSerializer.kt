/*
 * Polymorphic serializer for a base class whose descriptor is computed lazily on first access and
 * whose annotation list is always empty.
 */
package serialization.core

import app.callbacks.IndexedSupplier
import serialization.internal.AbstractPolymorphicSerializer
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

public class PolymorphicSerializer<T : Any>(public override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>()
{
    public val annotations: List<Annotation>
    init
    {
        this.annotations = emptyList()
    }
    /**
     * PUBLICATION mode lets several threads run the initializer at once; the first stored value is
     * kept and handed to all later readers.
     */
    public val descriptorDelegate: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, IndexedSupplier(this, 2))

    public override val descriptor: SerialDescriptor
    get()
    {
        val value = this.descriptorDelegate
        return value.value as SerialDescriptor
    }

    public override fun toString(): String
    {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: ${this.baseClass})"
    }
}
