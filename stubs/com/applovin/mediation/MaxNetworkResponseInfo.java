// Stand-in for AppLovin MAX's MaxNetworkResponseInfo (one network's answer in a waterfall).
package com.applovin.mediation;

import android.os.Bundle;

public interface MaxNetworkResponseInfo {
  MaxMediatedNetworkInfo getMediatedNetwork();

  long getLatencyMillis();

  Bundle getCredentials();

  MaxError getError();
}
