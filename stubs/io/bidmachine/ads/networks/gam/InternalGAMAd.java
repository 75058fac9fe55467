// Stand-in for BidMachine (io.bidmachine.ads.networks.gam.InternalGAMAd): a plain class with only the members this project's code calls.
package io.bidmachine.ads.networks.gam;

public class InternalGAMAd {
  public static Object a(Object... a) { return null; }
  public static Object d(Object... a) { return null; }
}
