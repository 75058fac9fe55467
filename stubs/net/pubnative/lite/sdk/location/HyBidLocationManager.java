// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.location.HyBidLocationManager): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {
  public static Object a(Object... a) { return null; }
}
