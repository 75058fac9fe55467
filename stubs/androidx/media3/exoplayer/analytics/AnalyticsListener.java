// Stand-in for media3's AnalyticsListener: a type that merged dispatchers cast to, with the one
// (obfuscated) callback a merged dispatcher calls.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
  final class EventTime {
  }

  default void r(EventTime eventTime) {}
}
