// Stand-in for Facebook SDK (com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7): a plain class with only the members this project's code calls.
package com.facebook.appevents.iap;

public class InAppPurchaseBillingClientWrapperV5V7 {
  public static Object c(Object... a) { return null; }
}
