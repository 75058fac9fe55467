// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.uc): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class uc {
  public static Object b(com.yandex.mobile.ads.impl.uc p0, com.yandex.mobile.ads.impl.sc p1) { return null; }
}
