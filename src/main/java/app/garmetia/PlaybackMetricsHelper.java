/*
 * Static helpers that fill fields on playback metric, track-change and content-info builders, and
 * that read the message of a foreground-service start exception.
 */
package app.garmetia;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class PlaybackMetricsHelper {
  public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
    // The version string is fixed, and the builder is returned for chaining.
    return builder.setPlayerVersion("2.18.2");
  }

  public static String getMessage(ForegroundServiceStartNotAllowedException version) {
    // May return null when the exception carries no message.
    return version.getMessage();
  }

  public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
    builder.setNetworkBytesRead(networkBytesRead);
  }

  public static void setTrackState(TrackChangeEvent.Builder builder) {
    // The track is always marked off, because this helper has no way to pass the on state.
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
  }

  public static void setHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }

  public static void setFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long duration) {
    builder.setMediaDurationMillis(duration);
  }
}
