// Stand-in for PubMatic (com.pubmatic.sdk.common.session.POBAppStateMonitor): a plain class with only the members this project's code calls.
package com.pubmatic.sdk.common.session;

public class POBAppStateMonitor {
  public static Object f(Object... a) { return null; }
}
