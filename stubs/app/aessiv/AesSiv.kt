// Stand-ins for Tink's AES-SIV key, parameters and serialization (renamed). Only a parsed proto
// reaches them, and the proto stand-in parses none: plain.
package app.aessiv

import app.keys.CryptoKey
import app.secret.SecretBytes
import com.google.crypto.tink.proto.OutputPrefixType

class AesSivParameters(keySizeBytes: Int, variant: Variant) {
    enum class Variant
}

class AesSivKey : CryptoKey() {
    class Builder {
        var keyBytes: SecretBytes? = null
        var idRequirement: Int? = null
        var parameters: AesSivParameters? = null

        fun build() = AesSivKey()
    }
}

object AesSivSerialization {
    val variantsByPrefix: Map<OutputPrefixType, AesSivParameters.Variant> = emptyMap()
}
