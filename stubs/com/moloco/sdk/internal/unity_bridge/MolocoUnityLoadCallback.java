// Stand-in for Moloco (com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback): a plain class with only the members this project's code calls.
package com.moloco.sdk.internal.unity_bridge;

public class MolocoUnityLoadCallback {
  public Object onAdLoadFailed(Object... a) { return null; }
  public Object onAdLoadSuccess(Object... a) { return null; }
}
