// Stand-in for AppLovin MAX's MaxAdView (the ad service is not rebuilt): a plain FrameLayout that
// "loads" an ad once the SDK stand-in is initialized, telling its listener on the main looper and
// reporting the loaded ad's revenue; before init the load fails with code -1. It shows no creative.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
  private final String adUnitId;
  private final MaxAdFormat format;
  private final Map<String, Object> extras = new HashMap<>();
  private String placement;
  private MaxAdViewAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean autoRefresh = true;

  public MaxAdView(String adUnitId, Context context) {
    this(adUnitId, MaxAdFormat.BANNER, context);
  }

  public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
    super(context);
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public void setPlacement(String placement) {
    this.placement = placement;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener listener) {
    this.revenueListener = listener;
  }

  public void setExtraParameter(String key, String value) {
    extras.put(key, value);
  }

  public void setLocalExtraParameter(String key, Object value) {
    extras.put(key, value);
  }

  public boolean isAutoRefreshing() {
    return autoRefresh;
  }

  public void loadAd() {
    boolean initialized = AppLovinSdk.getInstance(getContext()).isInitialized();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      if (initialized) {
        MaxAd ad = new MaxAd(adUnitId, format, placement);
        listener.onAdLoaded(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
      } else {
        listener.onAdLoadFailed(adUnitId, new MaxError(-1, "SDK not initialized"));
      }
    });
  }

  public void startAutoRefresh() {
    autoRefresh = true;
  }

  public void stopAutoRefresh() {
    autoRefresh = false;
  }

  public void destroy() {
    listener = null;
  }
}
