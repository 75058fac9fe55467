// Stand-ins for Tink's AES-SIV key, parameters and serialization (renamed).
package app.aessiv

import app.keys.CryptoKey
import app.secret.SecretBytes
import com.google.crypto.tink.proto.OutputPrefixType
import java.security.GeneralSecurityException

class AesSivParameters(val keySizeBytes: Int, val variant: Variant) {
    enum class Variant { TINK, CRUNCHY, NO_PREFIX }
}

class AesSivKey private constructor(val parameters: AesSivParameters, val keyBytes: SecretBytes, val idRequirement: Int?) : CryptoKey() {
    class Builder {
        var keyBytes: SecretBytes? = null
        var idRequirement: Int? = null
        var parameters: AesSivParameters? = null

        fun build() = AesSivKey(parameters ?: throw GeneralSecurityException("Cannot build without parameters"),
            keyBytes ?: throw GeneralSecurityException("Cannot build without key material"), idRequirement)
    }
}

object AesSivSerialization {
    val variantsByPrefix: Map<OutputPrefixType, AesSivParameters.Variant> = mapOf(
        OutputPrefixType.TINK to AesSivParameters.Variant.TINK,
        OutputPrefixType.CRUNCHY to AesSivParameters.Variant.CRUNCHY,
        OutputPrefixType.LEGACY to AesSivParameters.Variant.CRUNCHY,
        OutputPrefixType.RAW to AesSivParameters.Variant.NO_PREFIX,
    )
}
