// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.source.preload;

public class PreloadMediaSource {
  public static Object c(Object... a) { return null; }
  public static Object e(io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource p0) { return null; }
}
