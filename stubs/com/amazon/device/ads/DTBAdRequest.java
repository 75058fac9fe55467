// Stand-in for Amazon Publisher Services' DTBAdRequest (the bidding service is not rebuilt): a bid
// answers on the main looper, with a response once AdRegistration holds an app id, else with an
// error.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
  public static void c(DTBAdRequest request) {
  }

  private DTBAdSize[] sizes = new DTBAdSize[0];

  public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
  }

  public void setSizes(DTBAdSize... sizes) {
    this.sizes = sizes;
  }

  public void loadAd(DTBAdCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (AdRegistration.isInitialized() && sizes.length > 0) {
        callback.onSuccess(new DTBAdResponse(sizes));
      } else {
        callback.onFailure(new AdError("AdRegistration not initialized or no size"));
      }
    });
  }
}
