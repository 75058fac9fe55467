// Stand-in for Tink's Key (renamed): a parsed key.
package app.crypto.keys

abstract class CryptoKey
