// Stand-in for BidMachine (io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl): a plain class with only the members this project's code calls.
package io.bidmachine.internal.utils.visibility;

public class VisibilityTrackerImpl {
  public static Object h(Object... a) { return null; }
  public static Object j(Object... a) { return null; }
}
