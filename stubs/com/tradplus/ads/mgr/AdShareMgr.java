// Stand-in for TradPlus (com.tradplus.ads.mgr.AdShareMgr): a plain class with only the members this project's code calls.
package com.tradplus.ads.mgr;

public class AdShareMgr {
  public static Object b(Object... a) { return null; }
  public static Object c(Object... a) { return null; }
}
