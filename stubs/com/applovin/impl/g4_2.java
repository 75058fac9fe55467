// Stand-in for AppLovin (com.applovin.impl.g4_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class g4_2 {
  public static Object a(Object... a) { return null; }
  public static Object c(Object... a) { return null; }
  public static class b_2 {
  }
}
