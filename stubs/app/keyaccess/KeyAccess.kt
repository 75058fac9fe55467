// Stand-in for Tink's SecretKeyAccess (renamed a second way): the token that lets code read secret key bytes.
package app.keyaccess

class KeyAccess private constructor() {
    companion object {
        @JvmField
        val INSTANCE = KeyAccess()
    }
}
