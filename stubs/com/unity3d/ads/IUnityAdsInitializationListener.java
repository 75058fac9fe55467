// Stand-in for Unity Ads (com.unity3d.ads.IUnityAdsInitializationListener): a plain class with only the members this project's code calls.
package com.unity3d.ads;

public class IUnityAdsInitializationListener {
  public static Object onInitializationComplete() { return null; }
}
