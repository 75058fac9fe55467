// Stand-in for AppsFlyer (com.appsflyer.internal.AFj1zSDK): a plain class with only the members this project's code calls.
package com.appsflyer.internal;

public class AFj1zSDK {
  public static Object a(Object... a) { return null; }
}
