// Stand-in for Amazon Publisher Services (com.amazon.device.ads.DTBAdMRAIDController): a plain class with only the members this project's code calls.
package com.amazon.device.ads;

public class DTBAdMRAIDController {
  public static Object b(Object... a) { return null; }
  public Object c(com.amazon.device.ads.DTBAdMRAIDController p0) { return null; }
}
