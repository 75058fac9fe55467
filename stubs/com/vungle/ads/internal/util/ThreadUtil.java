// Stand-in for Vungle (com.vungle.ads.internal.util.ThreadUtil): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.util;

public class ThreadUtil {
  public static Object a(Object... a) { return null; }
}
