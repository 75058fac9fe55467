// Stand-ins for Tink's AesSivKey and AesCmacKey protos (renamed); they read no protobuf, so
// parsing fails.
package app.proto

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.n_2

class AesSivKeyProto private constructor(private val version: Int, private val keyValue: ByteString) {
    fun getVersion() = version

    fun getKeyValue() = keyValue

    companion object {
        @JvmStatic
        fun parseFrom(value: ByteString, registry: n_2): AesSivKeyProto = throw InvalidProtocolBufferException("no protobuf parser")
    }
}

class AesCmacKeyProto private constructor(private val version: Int, private val keyValue: ByteString, private val params: Params) {
    fun getVersion() = version

    fun getKeyValue() = keyValue

    fun getParams() = params

    class Params(private val tagSize: Int) {
        fun getTagSize() = tagSize
    }

    companion object {
        @JvmStatic
        fun parseFrom(value: ByteString, registry: n_2): AesCmacKeyProto = throw InvalidProtocolBufferException("no protobuf parser")
    }
}
