// Stand-in for AppLovin (com.applovin.impl.q5_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class q5_2 {
  public static Object e(Object... a) { return null; }
}
