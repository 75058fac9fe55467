// Stand-in for AppLovin (com.applovin.impl.c3_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class c3_2 {
  public static Object b(Object... a) { return null; }
}
