// Stand-in for Amazon Publisher Services (com.amazon.aps.ads.activity.ApsInterstitialActivity): a plain class with only the members this project's code calls.
package com.amazon.aps.ads.activity;

public class ApsInterstitialActivity {
  public static Object b(Object... a) { return null; }
}
