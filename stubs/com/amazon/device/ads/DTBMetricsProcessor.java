// Stand-in for Amazon Publisher Services (com.amazon.device.ads.DTBMetricsProcessor): a plain class with only the members this project's code calls.
package com.amazon.device.ads;

public class DTBMetricsProcessor {
  public static Object a(com.amazon.device.ads.DTBMetricsProcessor p0, java.util.List p1) { return null; }
}
