// Stand-in for the Facebook SDK's FeatureManager: a merged dispatcher implements its Callback.
package com.facebook.internal;

public class FeatureManager {
  public interface Callback {
    void onCompleted(boolean enabled);
  }
}
