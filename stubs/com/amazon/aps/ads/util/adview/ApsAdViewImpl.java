// Stand-in for Amazon Publisher Services (com.amazon.aps.ads.util.adview.ApsAdViewImpl): a plain class with only the members this project's code calls.
package com.amazon.aps.ads.util.adview;

public class ApsAdViewImpl {
  public static Object f(Object... a) { return null; }
}
