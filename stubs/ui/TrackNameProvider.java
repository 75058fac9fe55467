// Stand-in for ExoPlayer's TrackNameProvider (renamed; LabelBuilder's track-label role).
package ui;

import com.google.android.exoplayer2.Format;

public interface TrackNameProvider {
  String getTrackName(Format format);
}
