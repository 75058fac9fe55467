// Stand-in for ExoPlayer (com.google.android.exoplayer2.drm.b_2): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2.drm;

public class b_2 {
  public static interface b_3 {
    void release();
  }
}
