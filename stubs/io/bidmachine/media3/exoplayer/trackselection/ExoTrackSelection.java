// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.trackselection;

public interface ExoTrackSelection {
  public static class Definition {
  }
}
