// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.views.HyBidAdView): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.views;

public class HyBidAdView {
  public static Object a(Object... a) { return null; }
}
