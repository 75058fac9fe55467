// Stand-in for AppLovin (com.applovin.mediation.adapters.AppLovinAdapterAdViewListener): a plain class with only the members this project's code calls.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
  public static Object a(Object... a) { return null; }
}
