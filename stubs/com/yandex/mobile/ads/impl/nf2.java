// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.nf2): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class nf2 {
  public static class a_2 {
    public static Object i(Object... a) { return null; }
  }
}
