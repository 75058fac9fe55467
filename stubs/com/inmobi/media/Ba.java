// Stand-in for InMobi (com.inmobi.media.Ba): a plain class with only the members this project's code calls.
package com.inmobi.media;

public class Ba {
  public static Object b(com.inmobi.media.Ba p0) { return null; }
}
