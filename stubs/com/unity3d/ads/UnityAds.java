// Stand-in for Unity Ads (com.unity3d.ads.UnityAds): a plain class with only the members this project's code calls.
package com.unity3d.ads;

public class UnityAds {
  public static Object a(Object... a) { return null; }
  public static Object d(Object... a) { return null; }
  public static Object e(com.unity3d.ads.IUnityAdsInitializationListener p0, java.lang.Throwable p1) { return null; }
  public static class UnityAdsInitializationError {
  }
  public static class UnityAdsShowCompletionState {
  }
}
