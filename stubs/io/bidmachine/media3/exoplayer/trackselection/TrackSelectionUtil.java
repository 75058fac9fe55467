// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.trackselection;

public class TrackSelectionUtil {
  public static interface AdaptiveTrackSelectionFactory {
    io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection createAdaptiveTrackSelection(io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection.Definition definition);
  }
}
