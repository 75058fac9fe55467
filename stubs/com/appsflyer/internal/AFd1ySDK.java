// Stand-in for AppsFlyer (com.appsflyer.internal.AFd1ySDK): a plain class with only the members this project's code calls.
package com.appsflyer.internal;

public class AFd1ySDK {
  public static Object a(Object... a) { return null; }
  public static Object c(Object... a) { return null; }
}
