// Stand-in for AppLovin (com.applovin.impl.sdk.ad.b_2): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk.ad;

public class b_2 {
  public static Object G(Object ad) { return null; }
  public static Object v(Object... a) { return null; }
  public static Object z(Object... a) { return null; }
  public static Object e(Object... a) { return null; }
}
