// Stand-in for AppsFlyer (com.appsflyer.internal.AFj1uSDK): a plain class with only the members this project's code calls.
package com.appsflyer.internal;

public class AFj1uSDK {
  public static Object a(com.appsflyer.internal.AFj1uSDK p0, android.content.Context p1) { return null; }
}
