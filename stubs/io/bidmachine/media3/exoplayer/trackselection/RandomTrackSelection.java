// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.trackselection;

public class RandomTrackSelection {
  public static class Factory {
    public static io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection a(Factory factory, io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection.Definition definition) { return null; }
  }
}
