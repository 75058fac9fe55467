// Stand-in for BidMachine (io.bidmachine.rendering.ad.fullscreen.FullScreenAd): a plain class with only the members this project's code calls.
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenAd {
  public static Object l(Object... a) { return null; }
  public static Object j(io.bidmachine.rendering.ad.fullscreen.FullScreenAd p0) { return null; }
  public Object r(io.bidmachine.rendering.ad.fullscreen.FullScreenAd p0) { return null; }
}
