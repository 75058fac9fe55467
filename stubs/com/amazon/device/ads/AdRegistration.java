// Stand-in for Amazon Publisher Services' AdRegistration (the bidding service is not rebuilt):
// keeps the app id and settings that bids need.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
  private static String appKey;

  private AdRegistration() {
  }

  public static AdRegistration getInstance(String appKey, Context context) {
    AdRegistration.appKey = appKey;
    return new AdRegistration();
  }

  public static boolean isInitialized() {
    return appKey != null;
  }

  public static void setMRAIDSupportedVersions(String[] versions) {
  }

  public static void setMRAIDPolicy(MRAIDPolicy policy) {
  }

  public static void useGeoLocation(boolean use) {
  }

  public static void enableLogging(boolean enable) {
  }
}
