/*
 * Encodes and decodes a JsonObject as a map from String keys to JsonElement values by delegating
 * to the built-in map serializer, with JsonElementSerializer for values. The descriptor reports
 * map kind and a fixed serial name, while element lookups are forwarded to the map serializer's
 * descriptor. Both directions first pass the encoder or decoder to JsonCodecChecks.
 */
package serialization.json

import builtins.BuiltinSerializers
import impl.MapDescriptor
import impl.StringSerializer
import kinds.SerialKind
import kinds.StructureKind

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 *  Serializer for [JsonObject].
 */
public object JsonObjectSerializer : KSerializer<JsonObject> {
    /** Describes a [JsonObject] as a map, using the map serializer's descriptor for element lookups. */
    public object JsonObjectDescriptor : SerialDescriptor {
        /**
         * Reported as the serial name in place of the delegate map's own name.
         */
        public const val SERIAL_NAME: String = "kotlinx.serialization.json.JsonObject"

        public val delegate: MapDescriptor

        init {
            BuiltinSerializers.stringSerializer(kotlin.jvm.internal.y_2.a)
            StringSerializer.INSTANCE
            // Only the map serializer's descriptor is kept; the element queries below are answered
            // from it.
            delegate = BuiltinSerializers.mapSerializer(JsonElementSerializer.INSTANCE).descriptor
        }

        override val isNullable: Boolean
            get() = false
        override val annotations: List<Annotation>
            get() = emptyList()
        override val kind: SerialKind
            get() = StructureKind.Map.INSTANCE
        override val serialName: String
            get() = SERIAL_NAME
        /**
         * Two elements, matching the key and value positions of a map.
         */
        override val elementsCount: Int
            get() = 2
        override val isInline: Boolean
            get() = false

        /**
         * The name is the index as text, so index 3 yields "3", with no range check here.
         */
        override fun getElementName(index: Int): String = index.toString()

        override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

        /**
         * Returns false for every index, so every element counts as required; the delegate is
         * still called with the index first.
         */
        override fun isElementOptional(index: Int): Boolean {
            delegate.isElementOptional(index)
            return false
        }

        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    }

    override val descriptor: SerialDescriptor get() = JsonObjectDescriptor

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): JsonObject {
        JsonCodecChecks.checkDecoder(decoder)
        BuiltinSerializers.stringSerializer(kotlin.jvm.internal.y_2.a)
        StringSerializer.INSTANCE
        return JsonObject(
            BuiltinSerializers.mapSerializer(JsonElementSerializer.INSTANCE).deserialize(decoder) as Map<String, JsonElement>
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        JsonCodecChecks.checkEncoder(encoder)
        BuiltinSerializers.stringSerializer(kotlin.jvm.internal.y_2.a)
        StringSerializer.INSTANCE
        // A JsonObject is itself a Map from String to JsonElement, so it goes to the map
        // serializer without conversion.
        BuiltinSerializers.mapSerializer(JsonElementSerializer.INSTANCE).serialize(encoder, value)
    }
}
