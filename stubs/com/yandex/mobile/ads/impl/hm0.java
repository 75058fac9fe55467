// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.hm0): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class hm0 {
  public static Object h(Object... a) { return null; }
  public static Object b(java.util.HashSet p0, com.yandex.mobile.ads.impl.do0 p1, com.yandex.mobile.ads.impl.pc2 p2) { return null; }
  public static Object e(java.util.HashSet p0, com.yandex.mobile.ads.impl.do0 p1) { return null; }
}
