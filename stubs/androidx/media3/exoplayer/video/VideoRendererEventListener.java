// Stand-in for an AndroidX library (internal member) (androidx.media3.exoplayer.video.VideoRendererEventListener): a plain class with only the members this project's code calls.
package androidx.media3.exoplayer.video;

public interface VideoRendererEventListener {
  void h(androidx.media3.common.Format format, androidx.media3.exoplayer.DecoderReuseEvaluation evaluation);
  void i(androidx.media3.exoplayer.DecoderCounters counters);
  public static class EventDispatcher {
    public VideoRendererEventListener b;
  }
}
