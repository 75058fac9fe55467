// Stand-in for Unity Ads (com.unity3d.services.ads.operation.show.ShowOperationState): a plain class with only the members this project's code calls.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
  public static Object d(com.unity3d.services.ads.operation.show.ShowOperationState p0, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState p1) { return null; }
}
