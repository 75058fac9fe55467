// Stand-in for BidMachine (io.bidmachine.iab.utils.VisibilityTracker): a plain class with only the members this project's code calls.
package io.bidmachine.iab.utils;

public class VisibilityTracker {
  public static interface Callback {
    void onVisibilityChanged(boolean visible);
  }
}
