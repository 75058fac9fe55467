// Stand-in for Tink's AesGcmKey proto (renamed); this stand-in reads no protobuf, so parsing fails.
package app.crypto.proto

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.n_2

abstract class GcmKeyProto {
    abstract fun getVersion(): Int

    abstract fun getKeyValue(): ByteString

    companion object {
        @JvmStatic
        fun parseFrom(value: ByteString, registry: n_2): GcmKeyProto = throw InvalidProtocolBufferException("no protobuf parser")
    }
}
