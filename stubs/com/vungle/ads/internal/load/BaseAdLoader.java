// Stand-in for Vungle (com.vungle.ads.internal.load.BaseAdLoader): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
  public static Object a(Object... a) { return null; }
}
