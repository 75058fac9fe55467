// Stand-in for Vungle (com.vungle.ads.internal.omsdk.OMInjector): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.omsdk;

public class OMInjector {
  public static Object a(Object... a) { return null; }
}
