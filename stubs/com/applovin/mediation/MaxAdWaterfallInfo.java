// Stand-in for AppLovin MAX's MaxAdWaterfallInfo (the mediation waterfall of a load).
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
  String getName();

  String getTestName();

  long getLatencyMillis();

  List<MaxNetworkResponseInfo> getNetworkResponses();
}
