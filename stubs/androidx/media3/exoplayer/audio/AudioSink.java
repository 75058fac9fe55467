// Stand-in for an AndroidX library (internal member) (androidx.media3.exoplayer.audio.AudioSink): a plain class with only the members this project's code calls.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
  public static class AudioTrackConfig {
  }
}
