// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.audio;

public class AudioRendererEventListener {
  public static class EventDispatcher {
    public static Object b(Object... a) { return null; }
    public static Object k(Object... a) { return null; }
  }
}
