// Stand-in for AppLovin (com.applovin.impl.mediation.h): a plain class with only the members this project's code calls.
package com.applovin.impl.mediation;

public class h {
  public static Object r(Object... a) { return null; }
}
