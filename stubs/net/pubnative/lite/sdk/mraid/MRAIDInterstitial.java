// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.mraid.MRAIDInterstitial): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.mraid;

public class MRAIDInterstitial {
  public Object k0(net.pubnative.lite.sdk.mraid.MRAIDInterstitial p0) { return null; }
}
