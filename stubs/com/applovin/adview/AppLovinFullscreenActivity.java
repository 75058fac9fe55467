// Stand-in for AppLovin (com.applovin.adview.AppLovinFullscreenActivity): a plain class with only the members this project's code calls.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
  public static Object b(Object... a) { return null; }
}
