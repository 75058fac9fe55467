// Stand-in for BidMachine (io.bidmachine.media3.common.util.NetworkTypeObserver): a plain class with only the members this project's code calls.
package io.bidmachine.media3.common.util;

public class NetworkTypeObserver {
  public Object c(Object... a) { return null; }
  public static Object a(Object... a) { return null; }
  public static class Listener {
  }
}
