// Stand-in for BidMachine (io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt): a plain class with only the members this project's code calls.
package io.bidmachine.ads.networks.adaptiverendering;

public class AdaptiveRenderingParamsKt {
  public static Object e(Object... a) { return null; }
  public static Object g(Object... a) { return null; }
  public static Object b(Object... a) { return null; }
}
