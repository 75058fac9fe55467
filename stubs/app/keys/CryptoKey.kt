// Stand-in for Tink's Key (renamed a second way): a parsed key.
package app.keys

abstract class CryptoKey
