// Stand-in for Smaato (com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications): a plain class with only the members this project's code calls.
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdEventListenerNotifications {
  public static Object g(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.core.util.fi.Consumer p1) { return null; }
}
