// Stand-in for InMobi (com.inmobi.media.D5_2): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class D5_2 {
  public static Object c(Object... a) { return null; }
  public static Object e(Object... a) { return null; }
  public static Object d(com.inmobi.media.D5_2 p0, java.lang.String p1, java.lang.String p2) { return null; }
}
