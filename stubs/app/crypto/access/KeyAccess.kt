// Stand-in for Tink's SecretKeyAccess (renamed): the token that lets code read secret key bytes.
package app.crypto.access

class KeyAccess private constructor() {
    companion object {
        @JvmField
        val INSTANCE = KeyAccess()
    }
}
