// Stand-in for BidMachine (io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd): a plain class with only the members this project's code calls.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalFullscreenAd {
  public static Object i(Object... a) { return null; }
}
