// Stand-ins for Tink's AES-GCM key, parameters and serialization (renamed). Only a parsed proto
// reaches them, and the proto stand-in parses none: plain.
package app.crypto.aead

import app.crypto.keys.CryptoKey
import app.crypto.util.SecretData
import com.google.crypto.tink.proto.OutputPrefixType

class GcmParameters(keySizeBytes: Int, ivSizeBytes: Int, tagSizeBytes: Int, variant: Variant) {
    enum class Variant { TINK }
}

class GcmKey : CryptoKey() {
    class Builder {
        var keyBytes: SecretData? = null
        var idRequirement: Int? = null
        var keyParameters: GcmParameters? = null

        fun build() = GcmKey()
    }
}

object GcmSerialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType) = GcmParameters.Variant.TINK
}
