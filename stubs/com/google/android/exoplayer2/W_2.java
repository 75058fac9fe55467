// Stand-in for ExoPlayer (com.google.android.exoplayer2.W_2): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2;

public class W_2 {
  public int m;
  public boolean g;
  public Object f;
  public int e;
}
