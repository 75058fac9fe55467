// Stand-in for AppLovin (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl): a plain class with only the members this project's code calls.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
  public static Object i(Object... a) { return null; }
  public static Object f(Object... a) { return null; }
  public static class b_2 {
    public static Object b(Object... a) { return null; }
    public static Object e(Object... a) { return null; }
    public static Object f(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2 p0, com.applovin.impl.t2_2 p1) { return null; }
  }
}
