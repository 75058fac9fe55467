// Stand-in for BidMachine (io.bidmachine.nativead.NativeAdObject): a plain class with only the members this project's code calls.
package io.bidmachine.nativead;

public class NativeAdObject {
  public static void a(NativeAdObject ad, boolean value) {}
}
