// Stand-in for AppLovin (com.applovin.impl.sdk.AppLovinAdServiceImpl): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
  public static Object b(Object... a) { return null; }
}
