// Stand-in for AppsFlyer (com.appsflyer.AFLogger): a plain class with only the members this project's code calls.
package com.appsflyer;

public class AFLogger {
  public static Object b(Object... a) { return null; }
}
