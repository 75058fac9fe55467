// Stand-ins for Tink's AES-CMAC key and serialization (renamed). Only a parsed proto reaches them,
// and the proto stand-in parses none: plain.
package app.aescmac

import app.keys.CryptoKey
import app.secret.SecretBytes
import com.google.crypto.tink.proto.OutputPrefixType

class AesCmacKey : CryptoKey() {
    class Builder {
        var keyBytes: SecretBytes? = null
        var idRequirement: Int? = null
        var parameters: AesCmacParameters? = null

        fun build() = AesCmacKey()
    }
}

object AesCmacSerialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType) = AesCmacParameters.Variant.DEFAULT
}
