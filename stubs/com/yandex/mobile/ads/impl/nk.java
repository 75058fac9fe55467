// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.nk): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class nk {
  public static Object b(Object... a) { return null; }
}
