// Stand-in for Tink's SecretBytes (renamed): a copy of secret key bytes.
package app.crypto.util

import app.crypto.access.KeyAccess

class SecretData private constructor(private val bytes: ByteArray) {
    fun size() = bytes.size

    companion object {
        @JvmStatic
        fun copyOf(bytes: ByteArray, access: KeyAccess) = SecretData(bytes.copyOf())
    }
}
