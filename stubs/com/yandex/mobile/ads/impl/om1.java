// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.om1): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class om1 {
  public static Object b(Object... a) { return null; }
}
