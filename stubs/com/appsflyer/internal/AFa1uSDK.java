// Stand-in for AppsFlyer (com.appsflyer.internal.AFa1uSDK): a plain class with only the members this project's code calls.
package com.appsflyer.internal;

public class AFa1uSDK {
  public Object d(com.appsflyer.internal.AFa1uSDK p0) { return null; }
}
