// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.yi): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class yi {
  public static Object h(Object... a) { return null; }
}
