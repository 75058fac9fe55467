// Stand-in for TradPlus (com.tradplus.ads.base.network.BaseHttpRequest): a plain class with only the members this project's code calls.
package com.tradplus.ads.base.network;

public class BaseHttpRequest {
  public static Object a(Object... a) { return null; }
}
