// Stand-in for Tink's AesGcmKey proto (renamed); this stand-in reads no protobuf, so parsing fails.
package app.crypto.proto

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.n_2

class GcmKeyProto private constructor(private val version: Int, private val keyValue: ByteString) {
    fun getVersion() = version

    fun getKeyValue() = keyValue

    companion object {
        @JvmStatic
        fun parseFrom(value: ByteString, registry: n_2): GcmKeyProto = throw InvalidProtocolBufferException("no protobuf parser")
    }
}
