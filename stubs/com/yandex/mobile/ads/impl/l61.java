// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.l61): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class l61 {
  public static Object b(com.yandex.mobile.ads.impl.l61 p0, com.yandex.mobile.ads.impl.w3 p1) { return null; }
}
