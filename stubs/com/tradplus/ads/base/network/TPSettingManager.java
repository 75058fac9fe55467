// Stand-in for TradPlus's TPSettingManager (the ad service is not rebuilt): keeps the user data.
package com.tradplus.ads.base.network;

import com.tradplus.ads.base.network.response.UserDataInfo;

public class TPSettingManager {
  private static final TPSettingManager instance = new TPSettingManager();
  private UserDataInfo userDataInfo;

  public static TPSettingManager getInstance() {
    return instance;
  }

  public void setUserDataInfo(UserDataInfo info) {
    userDataInfo = info;
  }

  public UserDataInfo getUserDataInfo() {
    return userDataInfo;
  }
}
