// Stand-in for media3's Format: built from its builder and handed to a TrackOutput.
package androidx.media3.common;

public class Format {
  public Format(Builder builder) {
  }

  public static class Builder {
  }
}
