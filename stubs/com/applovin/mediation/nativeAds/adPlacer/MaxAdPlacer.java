// Stand-in for AppLovin (com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer): a plain class with only the members this project's code calls.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
  public static Object c(com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer p0) { return null; }
}
