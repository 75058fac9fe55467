// Stand-in for PubMatic (com.pubmatic.sdk.crashanalytics.POBCrashAnalytics): a plain class with only the members this project's code calls.
package com.pubmatic.sdk.crashanalytics;

public class POBCrashAnalytics {
  public static class POBCrashReporterListenerImpl {
    public static Object d(com.pubmatic.sdk.crashanalytics.POBCrashAnalytics.POBCrashReporterListenerImpl p0) { return null; }
  }
}
