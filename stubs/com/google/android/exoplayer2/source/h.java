// Stand-in for an obfuscated ExoPlayer media source whose period id an event time holds.
package com.google.android.exoplayer2.source;

public class h {
  public static class b_2 {
  }
}
