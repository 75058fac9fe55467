// Stand-in for Smaato (com.smaato.sdk.video.vast.tracking.VastEventTracker): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.tracking;

public class VastEventTracker {
  public static boolean b(VastEventTracker tracker, com.smaato.sdk.video.vast.model.Tracking tracking) { return false; }
}
