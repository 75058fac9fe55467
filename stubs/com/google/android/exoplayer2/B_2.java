// Stand-in for ExoPlayer (com.google.android.exoplayer2.B_2): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2;

public class B_2 {
  public Object O;
  public static class O {
  }
}
