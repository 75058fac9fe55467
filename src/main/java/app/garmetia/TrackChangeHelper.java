/*
 * Static helpers that read the top-left rounded corner from window insets and set the sample rate
 * and container type on a track-change builder.
 */
package app.garmetia;

import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class TrackChangeHelper {
  public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
    // Returns null when the display has no rounded corner at the top left.
    return windowInsets.getRoundedCorner(
        RoundedCorner.POSITION_TOP_LEFT
    );
  }

  public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
    builder.setAudioSampleRate(sampleRate);
  }

  public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setContainerMimeType(mimeType);
  }
}
