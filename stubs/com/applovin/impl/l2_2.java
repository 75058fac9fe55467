// Stand-in for AppLovin (com.applovin.impl.l2_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class l2_2 {
  public static Object D(Object... a) { return null; }
  public static Object e(Object... a) { return null; }
  public static Object n(Object... a) { return null; }
  public static Object K(com.applovin.adview.AppLovinAdViewEventListener p0, com.applovin.sdk.AppLovinAd p1, com.applovin.adview.AppLovinAdView p2) { return null; }
}
