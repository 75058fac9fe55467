// Stand-in for TradPlus's UserDataInfo: the advertising token.
package com.tradplus.ads.base.network.response;

public class UserDataInfo {
  private String advertisingToken;

  public String getAdvertisingToken() {
    return advertisingToken;
  }

  public void setAdvertisingToken(String advertisingToken) {
    this.advertisingToken = advertisingToken;
  }
}
