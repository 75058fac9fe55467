// Stand-in for a third-party library that the merged code names under this package (playback.PlaybackListener): a plain class with only the members this project's code calls.
package playback;

public interface PlaybackListener {
  void onVideoSizeChanged(video.VideoSize size);
  public static class EventTime {
  }
}
