// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
  public static Object V(Object... a) { return null; }
}
