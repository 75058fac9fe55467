// Stand-in for AppLovin (com.applovin.impl.y3): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class y3 {
  public static Object i(com.applovin.impl.y3 p0) { return null; }
  public static Object u(Object... a) { return null; }
}
