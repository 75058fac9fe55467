// Stand-in for AppsFlyer (com.appsflyer.internal.AFj1nSDK): a plain class with only the members this project's code calls.
package com.appsflyer.internal;

public class AFj1nSDK {
  public static Object a(com.appsflyer.internal.AFj1nSDK p0, android.hardware.SensorEvent p1) { return null; }
}
