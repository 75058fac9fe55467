// Stand-in for an AndroidX library (internal member) (androidx.media3.exoplayer.drm.DrmSessionEventListener): a plain class with only the members this project's code calls.
package androidx.media3.exoplayer.drm;

public interface DrmSessionEventListener {
  void B(int windowIndex, Object mediaPeriodId, Exception error);
  public static class EventDispatcher {
    public int a;
    public Object b;
  }
}
