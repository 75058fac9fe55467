// Stand-in for PubNative HyBid (net.pubnative.lite.sdk.network.PendingRequest): a plain class with only the members this project's code calls.
package net.pubnative.lite.sdk.network;

public class PendingRequest {
}
