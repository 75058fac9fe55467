// Stand-in for Ogury (com.ogury.ad.internal.r8): a plain class with only the members this project's code calls.
package com.ogury.ad.internal;

public class r8 {
  public static Object a(r8 a, n4 b) { return null; }
}
