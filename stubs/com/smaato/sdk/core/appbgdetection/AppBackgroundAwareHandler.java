// Stand-in for Smaato (com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
  public static Object b(Object... a) { return null; }
  public static Object c(Object... a) { return null; }
}
