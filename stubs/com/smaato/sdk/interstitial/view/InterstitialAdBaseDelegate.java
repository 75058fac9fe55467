// Stand-in for Smaato (com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate): a plain class with only the members this project's code calls.
package com.smaato.sdk.interstitial.view;

public class InterstitialAdBaseDelegate {
  public static Object l(Object... a) { return null; }
}
