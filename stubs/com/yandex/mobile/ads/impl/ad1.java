// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.ad1): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class ad1 {
  public static Object a(Object... a) { return null; }
  public static class b_2 {
  }
}
