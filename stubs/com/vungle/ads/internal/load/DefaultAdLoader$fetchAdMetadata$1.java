// Stand-in for Vungle (com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.load;

public class DefaultAdLoader$fetchAdMetadata$1 {
  public static Object a(com.vungle.ads.internal.load.DefaultAdLoader p0, java.lang.Throwable p1) { return null; }
}
