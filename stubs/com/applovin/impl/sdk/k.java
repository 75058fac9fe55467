// Stand-in for AppLovin (com.applovin.impl.sdk.k): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk;

public class k {
  public static Object b(Object... a) { return null; }
  public static Object m(Object... a) { return null; }
  public Object j(com.applovin.impl.sdk.k p0) { return null; }
  public static Object i(Object... a) { return null; }
}
