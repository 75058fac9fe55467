// Stand-in for AppsFlyer (com.appsflyer.internal.AFj1oSDK): a plain class with only the members this project's code calls.
package com.appsflyer.internal;

public class AFj1oSDK {
  public static Object c(Object... a) { return null; }
}
