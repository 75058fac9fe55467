// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.network.PNHttpClient): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.network;

public class PNHttpClient {
  public static Object a(net.pubnative.lite.sdk.network.PendingRequest p0) { return null; }
}
