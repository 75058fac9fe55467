/*
 * Serializes a class whose real serializer is chosen at run time. Each encode or decode asks the
 * encoder's or decoder's serializers module for a contextual serializer of serializableClass,
 * passing the stored type-argument serializers, and throws if the module has none. The descriptor
 * is built once at construction and does not depend on any module.
 */
package serialization.core

import app.callbacks2.ResultDispatcher
import serialization.descriptors.ContextualDescriptor
import serialization.descriptors.DescriptorBuilders
import serialization.descriptors.SerialKinds
import serialization.internal.SerializationExceptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

public class ParametrizedSerializer<T : Any>(public val serializableClass: KClass<T>, typeArgumentsSerializers: Array<KSerializer<*>>) : KSerializer<T>
{
    public val typeArgumentsSerializers: List<KSerializer<*>>
    public val contextualDescriptor: ContextualDescriptor

    init
    {
        // Assigned before `this` is handed to the descriptor builder callback below.
        this.typeArgumentsSerializers = kotlin.collections.n_2.c(typeArgumentsSerializers)
        val builtDescriptor = DescriptorBuilders.buildSerialDescriptor(
            "kotlinx.serialization.ContextualSerializer",
            SerialKinds.ContextualKind,
            arrayOf<SerialDescriptor>(),
            ResultDispatcher(this, 2)
        )
        // Pairs the built descriptor with the class, so the descriptor also records which class is
        // being serialized.
        this.contextualDescriptor = ContextualDescriptor(builtDescriptor, this.serializableClass)
    }

    public override fun deserialize(decoder: Decoder): T
    {
        val module = decoder.serializersModule
        // The lookup runs on every call against this decoder's module, so the same instance can
        // resolve differently under different modules. A miss throws instead of returning null.
        val serializer = module.getContextual(this.serializableClass, this.typeArgumentsSerializers) ?: SerializationExceptions.throwSerializerNotFound(this.serializableClass)
        return decoder.u(serializer as DeserializationStrategy<T>)
    }

    public override val descriptor: SerialDescriptor
    get()
    {
        return this.contextualDescriptor
    }

    public override fun serialize(encoder: Encoder, value: T)
    {
        val module = encoder.serializersModule
        val serializer = module.getContextual(this.serializableClass, this.typeArgumentsSerializers) ?: SerializationExceptions.throwSerializerNotFound(this.serializableClass)
        // The found serializer is cast unchecked to the value's type, so a module entry of the
        // wrong type only fails inside encoding.
        encoder.Y(serializer as SerializationStrategy<T>, value)
    }
}
