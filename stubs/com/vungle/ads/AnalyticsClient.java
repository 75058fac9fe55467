// Stand-in for Vungle (com.vungle.ads.AnalyticsClient): a plain class with only the members this project's code calls.
package com.vungle.ads;

public class AnalyticsClient {
  public static Object c(com.vungle.ads.internal.protos.Sdk.SDKError.Reason p0, java.lang.String p1, com.vungle.ads.internal.util.LogEntry p2) { return null; }
}
