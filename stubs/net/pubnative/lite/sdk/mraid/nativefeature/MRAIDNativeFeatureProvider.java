// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.mraid.nativefeature;

public class MRAIDNativeFeatureProvider {
  public static Object b(net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider p0, java.lang.String p1) { return null; }
}
