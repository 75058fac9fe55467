// Stand-in for AppLovin (com.applovin.impl.z4_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class z4_2 {
  public static Object e(com.applovin.impl.z4_2 p0) { return null; }
}
