// Stand-in for Amazon Publisher Services (com.amazon.device.ads.DTBAdMRAIDBannerController): a plain class with only the members this project's code calls.
package com.amazon.device.ads;

public class DTBAdMRAIDBannerController {
  public static Object q(Object... a) { return null; }
}
