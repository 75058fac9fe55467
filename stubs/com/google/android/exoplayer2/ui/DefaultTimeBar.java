// Stand-in for ExoPlayer (com.google.android.exoplayer2.ui.DefaultTimeBar): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2.ui;

public class DefaultTimeBar {
  public static int Q;
  public void e(boolean value) {}
  public static class Q {
  }
}
