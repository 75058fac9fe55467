// Stand-in for the InMobi SDK (the ad service is not rebuilt): keeps the publisher's unified id.
package com.inmobi.sdk;

import org.json.JSONObject;

public class InMobiSdk {
  private static JSONObject publisherProvidedUnifiedId;

  public static void setPublisherProvidedUnifiedId(JSONObject id) {
    publisherProvidedUnifiedId = id;
  }

  public static JSONObject getPublisherProvidedUnifiedId() {
    return publisherProvidedUnifiedId;
  }
}
