// Stand-in for Amazon Publisher Services (com.amazon.device.ads.DtbOmSdkSessionManager): a plain class with only the members this project's code calls.
package com.amazon.device.ads;

public class DtbOmSdkSessionManager {
  public static Object h(Object... a) { return null; }
}
