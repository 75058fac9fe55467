// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.drm;

public class OfflineLicenseHelper {
  public static Object b(Object... a) { return null; }
  public static Object c(Object... a) { return null; }
  public static Object d(Object... a) { return null; }
}
