// Stand-in for Moloco (com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback): a plain class with only the members this project's code calls.
package com.moloco.sdk.internal.unity_bridge;

public class MolocoUnityShowCallback {
  public Object onAdHidden(Object... a) { return null; }
}
