// Stand-in for AppLovin (com.applovin.impl.s3): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class s3 {
  public static Object d(Object... a) { return null; }
  public static Object c(com.applovin.impl.s3 p0) { return null; }
  public static Object e(Object... a) { return null; }
}
