// Stand-in for Smaato (com.smaato.sdk.rewarded.view.RewardedAdDelegate): a plain class with only the members this project's code calls.
package com.smaato.sdk.rewarded.view;

public class RewardedAdDelegate {
  public static Object n(com.smaato.sdk.rewarded.view.RewardedAdDelegate p0) { return null; }
}
