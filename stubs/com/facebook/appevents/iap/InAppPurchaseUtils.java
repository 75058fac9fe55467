// Stand-in for Facebook SDK (com.facebook.appevents.iap.InAppPurchaseUtils): a plain class with only the members this project's code calls.
package com.facebook.appevents.iap;

public class InAppPurchaseUtils {
  public static class IAPProductType {
  }
  public static class BillingClientVersion {
  }
}
