// Stand-in for PubMatic's POBApplicationInfo: the store URL.
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {
  private URL storeURL;

  public void setStoreURL(URL storeURL) {
    this.storeURL = storeURL;
  }
}
