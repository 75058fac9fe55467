// Stand-in for Amazon Publisher Services (com.amazon.device.ads.DTBAdMRAIDInterstitialController): a plain class with only the members this project's code calls.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController {
  public static Object l(Object... a) { return null; }
  public static Object g(com.amazon.device.ads.DTBAdMRAIDInterstitialController p0) { return null; }
}
