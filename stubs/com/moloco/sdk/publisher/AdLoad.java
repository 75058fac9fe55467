// Stand-in for Moloco (com.moloco.sdk.publisher.AdLoad): a plain class with only the members this project's code calls.
package com.moloco.sdk.publisher;

public interface AdLoad {
  interface Listener {
    void onAdLoadFailed(MolocoAdError molocoAdError);

    void onAdLoadSuccess(MolocoAd molocoAd);
  }
}
