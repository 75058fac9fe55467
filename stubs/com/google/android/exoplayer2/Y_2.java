// Stand-in for an obfuscated ExoPlayer type (the player) named by a listener interface, with its
// listener (c_2) that merged dispatchers notify and its position info (d_2).
package com.google.android.exoplayer2;

public interface Y_2 {
  class d_2 {
  }

  interface c_2 {
    void onPlaybackSuppressionReasonChanged(int reason);

    void onLoadingChanged(boolean isLoading);

    void onIsLoadingChanged(boolean isLoading);

    void onAvailableCommandsChanged(Object commands);

    void onCues(Object cues);

    void onPlaybackStateChanged(int state);

    void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata);
  }
}
