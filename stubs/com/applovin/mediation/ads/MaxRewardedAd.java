// Stand-in for AppLovin MAX's MaxRewardedAd (the ad service is not rebuilt): one ad per ad unit
// and activity; see FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  private MaxRewardedAd(String adUnitId, Activity activity) {
    super(adUnitId, activity, MaxAdFormat.REWARDED);
  }

  public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    MaxRewardedAd ad = instances.get(adUnitId);
    if (ad == null || ad.activity != activity) {
      ad = new MaxRewardedAd(adUnitId, activity);
      instances.put(adUnitId, ad);
    }
    return ad;
  }

  public void setListener(MaxRewardedAdListener listener) {
    listen(listener);
  }
}
