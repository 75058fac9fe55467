// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.drm;

public class DrmSessionEventListener {
  public Object B(Object... a) { return null; }
  public static class EventDispatcher {
    public static Object e(io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher p0, io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener p1) { return null; }
  }
}
