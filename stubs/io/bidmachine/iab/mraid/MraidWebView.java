// Stand-in for BidMachine (io.bidmachine.iab.mraid.MraidWebView): a plain class with only the members this project's code calls.
package io.bidmachine.iab.mraid;

public class MraidWebView {
  public static Object a(Object... a) { return null; }
}
