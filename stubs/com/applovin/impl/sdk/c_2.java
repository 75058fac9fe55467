// Stand-in for AppLovin (com.applovin.impl.sdk.c_2): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk;

public class c_2 {
  public static Object a(com.applovin.impl.sdk.c_2 p0, com.applovin.impl.sdk.ad.b_2 p1, com.applovin.impl.sdk.c_2.b_2 p2) { return null; }
  public static class b_2 {
  }
}
