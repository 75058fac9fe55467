// Stand-ins for Tink's AES-GCM key, parameters and serialization (renamed): a key holds its
// parameters, bytes and id; a prefix type maps to a variant.
package app.crypto.aead

import app.crypto.keys.CryptoKey
import app.crypto.util.SecretData
import com.google.crypto.tink.proto.OutputPrefixType
import java.security.GeneralSecurityException

class GcmParameters(val keySizeBytes: Int, val ivSizeBytes: Int, val tagSizeBytes: Int, val variant: Variant) {
    enum class Variant { TINK, CRUNCHY, NO_PREFIX }
}

class GcmKey private constructor(val parameters: GcmParameters, val keyBytes: SecretData, val idRequirement: Int?) : CryptoKey() {
    class Builder {
        var keyBytes: SecretData? = null
        var idRequirement: Int? = null
        var keyParameters: GcmParameters? = null

        fun build() = GcmKey(keyParameters ?: throw GeneralSecurityException("Cannot build without parameters"),
            keyBytes ?: throw GeneralSecurityException("Cannot build without key material"), idRequirement)
    }
}

object GcmSerialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType): GcmParameters.Variant = when (type) {
        OutputPrefixType.TINK -> GcmParameters.Variant.TINK
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> GcmParameters.Variant.CRUNCHY
        OutputPrefixType.RAW -> GcmParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}
