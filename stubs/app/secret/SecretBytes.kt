// Stand-in for Tink's SecretBytes (renamed a second way): a copy of secret key bytes.
package app.secret

import app.keyaccess.KeyAccess

class SecretBytes private constructor(private val bytes: ByteArray) {
    fun size() = bytes.size

    companion object {
        @JvmStatic
        fun copyFrom(bytes: ByteArray, access: KeyAccess) = SecretBytes(bytes.copyOf())
    }
}
