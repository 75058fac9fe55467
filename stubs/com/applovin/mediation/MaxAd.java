// Stand-in for AppLovin MAX's MaxAd (the ad service is not rebuilt): the ad that a stand-in ad
// object loaded, with its unit, format and placement; no network, creative or revenue data.
package com.applovin.mediation;

public class MaxAd {
  private final String adUnitId;
  private final MaxAdFormat format;
  private final String placement;

  public MaxAd(String adUnitId, MaxAdFormat format, String placement) {
    this.adUnitId = adUnitId;
    this.format = format;
    this.placement = placement;
  }

  public MaxAdWaterfallInfo getWaterfall() {
    return null;
  }

  public double getRevenue() {
    return 0;
  }

  public MaxAdFormat getFormat() {
    return format;
  }

  public String getNetworkName() {
    return "AppLovin";
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getCreativeId() {
    return null;
  }

  public String getPlacement() {
    return placement;
  }

  public String getNetworkPlacement() {
    return null;
  }

  public String getAdReviewCreativeId() {
    return null;
  }
}
