// Stand-in for Vungle (com.vungle.ads.internal.util.ImageLoader): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.util;

public class ImageLoader {
  public static Object b(java.lang.String p0, kotlin.jvm.functions.Function2 p1) { return null; }
}
