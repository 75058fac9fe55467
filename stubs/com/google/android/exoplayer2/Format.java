// Stand-in for ExoPlayer's Format (the player is not rebuilt): the fields a track label reads.
package com.google.android.exoplayer2;

public class Format {
  public String sampleMimeType;
  public String codecs;
  public String language;
  public String label;
  public int channelCount = -1;
  public int sampleRate = -1;
  public int width = -1;
  public int height = -1;
  public int bitrate = -1;
  public int roleFlags;
}
