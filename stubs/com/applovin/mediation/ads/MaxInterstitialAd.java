// Stand-in for AppLovin MAX's MaxInterstitialAd (the ad service is not rebuilt): see FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
  public MaxInterstitialAd(String adUnitId, Activity activity) {
    super(adUnitId, activity, MaxAdFormat.INTERSTITIAL);
  }

  public void setListener(MaxAdListener listener) {
    listen(listener);
  }
}
