// Stand-in for ExoPlayer (com.google.android.exoplayer2.audio.DefaultAudioSink): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2.audio;

public class DefaultAudioSink {
  public static final Object d0 = new Object();
  public static int f0;
  public static java.util.concurrent.ExecutorService e0;
}
