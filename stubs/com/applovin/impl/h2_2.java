// Stand-in for AppLovin (com.applovin.impl.h2_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class h2_2 {
  public static Object d(Object... a) { return null; }
}
