// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.analytics;

public interface AnalyticsListener {
  public static class EventTime {
  }
}
