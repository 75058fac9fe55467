// Stand-in for Facebook SDK (com.facebook.appevents.iap.InAppPurchaseAutoLogger): a plain class with only the members this project's code calls.
package com.facebook.appevents.iap;

public class InAppPurchaseAutoLogger {
  public static Object c(Object... a) { return null; }
}
