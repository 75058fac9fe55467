// Stand-in for AppLovin (com.applovin.impl.b8): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class b8 {
  public static Object f(Object... a) { return null; }
  public static Object e(android.webkit.WebView p0) { return null; }
}
