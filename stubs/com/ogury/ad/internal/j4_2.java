// Stand-in for Ogury (com.ogury.ad.internal.j4_2): a plain class with only the members this project's code calls.
package com.ogury.ad.internal;

public class j4_2 {
  public static Object a(j4_2 target, h value) { return null; }
}
