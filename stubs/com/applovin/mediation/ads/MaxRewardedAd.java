// Stand-in for AppLovin MAX's MaxRewardedAd (the ad service is not rebuilt): one instance per ad
// unit; loads once the SDK stand-in is initialized (else fails with code -1); showing a ready ad
// reports it displayed, its revenue, the reward and hidden, on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  private final String adUnitId;
  private final Activity activity;
  private final Handler main = new Handler(Looper.getMainLooper());
  private MaxRewardedAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean ready;

  private MaxRewardedAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
    this.activity = activity;
  }

  public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    MaxRewardedAd ad = instances.get(adUnitId);
    if (ad == null || ad.activity != activity) {
      ad = new MaxRewardedAd(adUnitId, activity);
      instances.put(adUnitId, ad);
    }
    return ad;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setListener(MaxRewardedAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener listener) {
    this.revenueListener = listener;
  }

  public void setExtraParameter(String key, String value) {
  }

  public void setLocalExtraParameter(String key, Object value) {
  }

  public void loadAd() {
    boolean initialized = AppLovinSdk.getInstance(activity).isInitialized();
    main.post(() -> {
      ready = initialized;
      if (listener == null) return;
      if (initialized) {
        listener.onAdLoaded(new MaxAd(adUnitId, MaxAdFormat.REWARDED, null));
      } else {
        listener.onAdLoadFailed(adUnitId, new MaxError(-1, "SDK not initialized"));
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void showAd(String placement) {
    ready = false;
    MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.REWARDED, placement);
    main.post(() -> {
      if (listener == null) return;
      listener.onAdDisplayed(ad);
      if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
      listener.onUserRewarded(ad, new MaxReward());
      listener.onAdHidden(ad);
    });
  }

  public void destroy() {
    ready = false;
    listener = null;
    revenueListener = null;
  }
}
