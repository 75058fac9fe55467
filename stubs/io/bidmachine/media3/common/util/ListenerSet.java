// Stand-in for BidMachine (io.bidmachine.media3.common.util.ListenerSet): a plain class with only the members this project's code calls.
package io.bidmachine.media3.common.util;

public class ListenerSet {
  public static interface Event <T> {
    void invoke(T listener);
  }
}
