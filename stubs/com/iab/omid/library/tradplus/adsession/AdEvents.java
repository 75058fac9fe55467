// Stand-in for IAB OMSDK (com.iab.omid.library.tradplus.adsession.AdEvents): a plain class with only the members this project's code calls.
package com.iab.omid.library.tradplus.adsession;

public class AdEvents {
  public static AdEvents createAdEvents(AdSession session) { return null; }
  public void loaded() {}
  public void impressionOccurred() {}
}
