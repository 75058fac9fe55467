// Stand-ins for Tink's AesSivKey and AesCmacKey protos (renamed); they read no protobuf, so
// parsing fails.
package app.proto

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.n_2

abstract class AesSivKeyProto {
    abstract fun getVersion(): Int

    abstract fun getKeyValue(): ByteString

    companion object {
        /**
         * Both parseFrom methods in this stub always throw InvalidProtocolBufferException whatever
         * the bytes, unlike Tink's generated protos, which parse them.
         */
        @JvmStatic
        fun parseFrom(value: ByteString, registry: n_2): AesSivKeyProto = throw InvalidProtocolBufferException("no protobuf parser")
    }
}

abstract class AesCmacKeyProto {
    abstract fun getVersion(): Int

    abstract fun getKeyValue(): ByteString

    abstract fun getParams(): Params

    abstract class Params {
        abstract fun getTagSize(): Int
    }

    companion object {
        @JvmStatic
        fun parseFrom(value: ByteString, registry: n_2): AesCmacKeyProto = throw InvalidProtocolBufferException("no protobuf parser")
    }
}
