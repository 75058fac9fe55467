// Stand-in for Facebook SDK (com.facebook.internal.FetchedAppSettingsManager): a plain class with only the members this project's code calls.
package com.facebook.internal;

public class FetchedAppSettingsManager {
  public static Object c(Object... a) { return null; }
  public static Object b(com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback p0) { return null; }
  public static class FetchedAppSettingsCallback {
  }
}
