// Stand-in for InMobi (com.inmobi.media.f2_2): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class f2_2 {
  public static Object a(Object... a) { return null; }
}
