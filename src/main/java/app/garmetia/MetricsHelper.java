/*
 * Static helpers that read a rounded corner from window insets and fill fields of playback and
 * track-change metric builders.
 */
package app.garmetia;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class MetricsHelper {
  /**
   * Returns the bottom-right corner, or null when the display reports none there, so callers must
   * check the result.
   */
  public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
    return windowInsets.getRoundedCorner(
        RoundedCorner.POSITION_BOTTOM_RIGHT
    );
  }

  /**
   * Each setter below returns nothing, so unlike the builder's own calls they can't be chained.
   */
  public static void setDrmType(PlaybackMetrics.Builder builder, int value) {
    builder.setDrmType(value);
  }

  public static void setCodecName(TrackChangeEvent.Builder builder, String value) {
    builder.setCodecName(value);
  }

  public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
    builder.setVideoFramesDropped(videoFramesDropped);
  }

  public static void setLanguageRegion(TrackChangeEvent.Builder builder, String value) {
    builder.setLanguageRegion(value);
  }

  public static void doNothing() {
  }
}
