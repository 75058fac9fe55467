// Stand-in for an AndroidX library (internal member) (androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView): a plain class with only the members this project's code calls.
package androidx.media3.exoplayer.video.spherical;

public class SphericalGLSurfaceView {
  public java.util.List<VideoSurfaceListener> b;
  public android.view.Surface i;
  public android.graphics.SurfaceTexture h;
  public static interface VideoSurfaceListener {
    void g();
  }
}
