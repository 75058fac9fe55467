// Stand-in for an AndroidX library (internal member) (androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector): a plain class with only the members this project's code calls.
package androidx.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
  public Handle g;
  public DefaultAnalyticsCollector(androidx.media3.common.util.Clock clock) {}
  public androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime g() { return null; }
  public void t(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, int eventFlag, Object event) {}
  public static class Handle {
    public void d() {}
  }
}
