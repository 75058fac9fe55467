// Stand-in for Smaato (com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader): a plain class with only the members this project's code calls.
package com.smaato.sdk.rewarded.model.csm;

public class RewardedCsmAdLoader {
  public Object loadAd(Object... a) { return null; }
}
