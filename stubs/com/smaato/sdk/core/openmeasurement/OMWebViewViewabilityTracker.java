// Stand-in for Smaato (com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.openmeasurement;

public class OMWebViewViewabilityTracker {
  public static Object a(Object... a) { return null; }
}
