// Stand-in for BidMachine (io.bidmachine.rendering.ad.view.AdView): a plain class with only the members this project's code calls.
package io.bidmachine.rendering.ad.view;

public class AdView {
  public static Object n(Object... a) { return null; }
  public static Object q(Object... a) { return null; }
  public Object u(io.bidmachine.rendering.ad.view.AdView p0) { return null; }
}
