// Stand-in for an AndroidX library (internal member) (androidx.media3.exoplayer.audio.AudioRendererEventListener): a plain class with only the members this project's code calls.
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
  void a(AudioSink.AudioTrackConfig config);
  void b(AudioSink.AudioTrackConfig config);
  void f(androidx.media3.exoplayer.DecoderCounters counters);
  void onAudioDecoderReleased(String decoderName);
  public static class EventDispatcher {
    public AudioRendererEventListener b;
  }
}
