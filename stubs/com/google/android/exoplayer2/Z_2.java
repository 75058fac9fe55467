// Stand-in for ExoPlayer (com.google.android.exoplayer2.Z_2): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2;

public class Z_2 {
  public Target a;
  public int d;
  public Object e;
  public void b(boolean processed) {}
  public static interface Target {
    void handleMessage(int messageType, Object payload) throws com.google.android.exoplayer2.ExoPlaybackException;
  }
}
