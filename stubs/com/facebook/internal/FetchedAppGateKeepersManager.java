// Stand-in for Facebook SDK (com.facebook.internal.FetchedAppGateKeepersManager): a plain class with only the members this project's code calls.
package com.facebook.internal;

public class FetchedAppGateKeepersManager {
  public static Object a(Object... a) { return null; }
}
