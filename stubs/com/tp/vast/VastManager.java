// Stand-in for TradPlus (com.tp.vast.VastManager): a plain class with only the members this project's code calls.
package com.tp.vast;

public class VastManager {
  public static Object getVastNetworkMediaUrl(Object ad) { return null; }
}
