// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.views.PNAPIContentInfoView): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.views;

public class PNAPIContentInfoView {
  public static Object closeLayout() { return null; }
}
