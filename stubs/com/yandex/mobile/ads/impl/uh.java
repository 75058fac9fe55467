// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.uh): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class uh {
  public static class a_2 {
    public static Object g(Object... a) { return null; }
    public static Object a(com.yandex.mobile.ads.impl.uh.a_2 p0, java.lang.Exception p1) { return null; }
  }
}
