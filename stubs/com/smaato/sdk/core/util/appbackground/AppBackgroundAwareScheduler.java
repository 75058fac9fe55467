// Stand-in for Smaato (com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.util.appbackground;

public class AppBackgroundAwareScheduler {
  public static Object a(Object... a) { return null; }
}
