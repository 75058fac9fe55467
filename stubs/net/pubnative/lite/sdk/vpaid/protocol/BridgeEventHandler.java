// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.vpaid.protocol;

public class BridgeEventHandler {
  public Object onAdSkipped() { return null; }
  public Object onAdStopped(Object... a) { return null; }
}
