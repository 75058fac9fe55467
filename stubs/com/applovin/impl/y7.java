// Stand-in for AppLovin (com.applovin.impl.y7): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class y7 {
  public static Object c(Object... a) { return null; }
  public static Object f(com.applovin.impl.y7 p0, com.applovin.impl.sdk.network.e p1, com.applovin.sdk.AppLovinPostbackListener p2) { return null; }
}
