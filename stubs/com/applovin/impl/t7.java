// Stand-in for AppLovin (com.applovin.impl.t7): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class t7 {
  public static Object a(Object... a) { return null; }
}
