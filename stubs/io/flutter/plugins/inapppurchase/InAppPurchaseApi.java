// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.inapppurchase.InAppPurchaseApi): a plain class with only the members this project's code calls.
package io.flutter.plugins.inapppurchase;

public class InAppPurchaseApi {
  public static class Companion {
    public static Object e(Object... a) { return null; }
  }
}
