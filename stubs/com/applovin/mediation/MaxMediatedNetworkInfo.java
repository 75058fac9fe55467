// Stand-in for AppLovin MAX's MaxMediatedNetworkInfo (a mediated network, named in logs only).
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
}
