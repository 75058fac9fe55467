// Stand-in for BidMachine (io.bidmachine.ads.networks.gam_dynamic.InternalAd): a plain class with only the members this project's code calls.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
  public static Object e(Object... a) { return null; }
}
