// Stand-in for AppLovin (com.applovin.impl.mediation.ads.MaxAdViewImpl): a plain class with only the members this project's code calls.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
  public static Object c(Object... a) { return null; }
  public Object n(com.applovin.impl.mediation.ads.MaxAdViewImpl p0) { return null; }
  public static Object m(com.applovin.impl.mediation.ads.MaxAdViewImpl p0, com.applovin.impl.mediation.ads.a_2.a_3 p1, com.applovin.impl.h p2) { return null; }
}
