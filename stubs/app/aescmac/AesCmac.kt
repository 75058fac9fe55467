// Stand-ins for Tink's AES-CMAC key and serialization (renamed).
package app.aescmac

import app.keys.CryptoKey
import app.secret.SecretBytes
import com.google.crypto.tink.proto.OutputPrefixType
import java.security.GeneralSecurityException

class AesCmacKey private constructor(val parameters: AesCmacParameters, val keyBytes: SecretBytes, val idRequirement: Int?) : CryptoKey() {
    class Builder {
        var keyBytes: SecretBytes? = null
        var idRequirement: Int? = null
        var parameters: AesCmacParameters? = null

        fun build() = AesCmacKey(parameters ?: throw GeneralSecurityException("Cannot build without parameters"),
            keyBytes ?: throw GeneralSecurityException("Cannot build without key material"), idRequirement)
    }
}

object AesCmacSerialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType): AesCmacParameters.Variant = when (type) {
        OutputPrefixType.TINK -> AesCmacParameters.Variant.TINK
        OutputPrefixType.CRUNCHY -> AesCmacParameters.Variant.CRUNCHY
        OutputPrefixType.LEGACY -> AesCmacParameters.Variant.LEGACY
        OutputPrefixType.RAW -> AesCmacParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}
