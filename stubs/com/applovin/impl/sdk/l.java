// Stand-in for AppLovin (com.applovin.impl.sdk.l): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk;

public class l {
  public static Object a(Object... a) { return null; }
  public Object b(com.applovin.impl.sdk.l p0) { return null; }
}
