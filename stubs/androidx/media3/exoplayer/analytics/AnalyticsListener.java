// Stand-in for media3's AnalyticsListener: a type that merged dispatchers cast to.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
  final class EventTime {
  }
}
