// Stand-in for IAB OMSDK (com.iab.omid.library.tradplus.adsession.AdSession): a plain class with only the members this project's code calls.
package com.iab.omid.library.tradplus.adsession;

public class AdSession {
}
