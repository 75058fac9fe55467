// Stand-in for Pangle's PAGConfig (the ad service is not rebuilt).
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
  public static void debugLog(boolean debug) {
  }
}
