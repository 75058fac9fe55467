// Stand-in for Moloco (com.moloco.sdk.publisher.InterstitialAd): a plain class with only the members this project's code calls.
package com.moloco.sdk.publisher;

public interface InterstitialAd {
  boolean isLoaded();

  void load(String bidResponse, AdLoad.Listener listener);

  void destroy();
}
