// Stand-in for AppLovin (com.applovin.impl.adview.a_2): a plain class with only the members this project's code calls.
package com.applovin.impl.adview;

public class a_2 {
  public static Object p(Object... a) { return null; }
  public static Object t(Object... a) { return null; }
  public static Object n(com.applovin.impl.adview.a_2 p0) { return null; }
}
