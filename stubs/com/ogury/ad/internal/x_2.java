// Stand-in for Ogury (com.ogury.ad.internal.x_2): a plain class with only the members this project's code calls.
package com.ogury.ad.internal;

public class x_2 {
  public static Object b(x_2 target, l value) { return null; }
}
