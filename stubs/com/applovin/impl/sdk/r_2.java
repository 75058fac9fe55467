// Stand-in for AppLovin (com.applovin.impl.sdk.r_2): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk;

public class r_2 {
  public static Object b(Object... a) { return null; }
  public static Object d(Object... a) { return null; }
}
