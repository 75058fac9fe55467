// Stand-in for AppLovin (com.applovin.impl.r1_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class r1_2 {
  public static Object i(Object... a) { return null; }
  public Object j(com.applovin.impl.r1_2 p0) { return null; }
}
