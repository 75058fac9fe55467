// Stand-in for a third-party library that the merged code names under this package (app.dispatch.CryptoKey): a plain class with only the members this project's code calls.
package app.dispatch;

public abstract class CryptoKey {
}
