// Stand-in for AppLovin MAX's MaxInterstitialAd (the ad service is not rebuilt): loads once the SDK
// stand-in is initialized (else fails with code -1); showing a ready ad reports it displayed, its
// revenue and hidden, on the main looper. It shows no screen.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
  private final String adUnitId;
  private final Activity activity;
  private final Handler main = new Handler(Looper.getMainLooper());
  private MaxAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean ready;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
    this.activity = activity;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setListener(MaxAdListener listener) {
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
        listener.onAdLoaded(new MaxAd(adUnitId, MaxAdFormat.INTERSTITIAL, null));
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
    MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.INTERSTITIAL, placement);
    main.post(() -> {
      if (listener != null) listener.onAdDisplayed(ad);
      if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
      if (listener != null) listener.onAdHidden(ad);
    });
  }

  public void destroy() {
    ready = false;
    listener = null;
    revenueListener = null;
  }
}
