// Stand-in for AppLovin (com.applovin.impl.v1_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class v1_2 {
  public static Object F(Object... a) { return null; }
  public Object H(com.applovin.impl.v1_2 p0) { return null; }
  public static Object J(Object... a) { return null; }
}
