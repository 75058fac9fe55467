// Stand-in for PubMatic's OpenWrapSDK (the ad service is not rebuilt): keeps the app info and the
// external user ids.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.common.models.POBExternalUserId;

import java.util.ArrayList;
import java.util.List;

public class OpenWrapSDK {
  private static POBApplicationInfo applicationInfo;
  private static final List<POBExternalUserId> externalUserIds = new ArrayList<>();

  public static void setApplicationInfo(POBApplicationInfo info) {
    applicationInfo = info;
  }

  public static void addExternalUserId(POBExternalUserId id) {
    externalUserIds.add(id);
  }

  public static List<POBExternalUserId> getExternalUserIds() {
    return externalUserIds;
  }
}
