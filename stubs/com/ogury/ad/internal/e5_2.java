// Stand-in for Ogury (com.ogury.ad.internal.e5_2): a plain class with only the members this project's code calls.
package com.ogury.ad.internal;

public class e5_2 {
  public static Object a(Object... a) { return null; }
}
