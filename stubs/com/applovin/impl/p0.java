// Stand-in for AppLovin (com.applovin.impl.p0): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class p0 {
  public static void c(p0 target, b_2 event) {}
  public static Object a(Object... a) { return null; }
  public static class b_2 {
  }
  public static interface c_2 {
    void a(b_2 event);
  }
}
