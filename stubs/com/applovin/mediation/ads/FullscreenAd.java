// Stand-in for what AppLovin MAX's interstitial and rewarded ads share (the ad service is not
// rebuilt): an ad loads once the SDK stand-in is initialized (else fails with code -1); showing it
// reports it displayed, its revenue, the reward for a rewarded ad, and hidden, on the main looper.
// It shows no screen.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenAd {
  private final String adUnitId;
  final Activity activity;
  private final MaxAdFormat format;
  private final Handler main = new Handler(Looper.getMainLooper());
  private MaxAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean ready;

  FullscreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
    this.adUnitId = adUnitId;
    this.activity = activity;
    this.format = format;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  void listen(MaxAdListener listener) {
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
        listener.onAdLoaded(new MaxAd(adUnitId, format, null));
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
    MaxAd ad = new MaxAd(adUnitId, format, placement);
    main.post(() -> {
      if (listener != null) listener.onAdDisplayed(ad);
      if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
      if (listener instanceof MaxRewardedAdListener) {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
      }
      if (listener != null) listener.onAdHidden(ad);
    });
  }

  public void destroy() {
    ready = false;
    listener = null;
    revenueListener = null;
  }
}
