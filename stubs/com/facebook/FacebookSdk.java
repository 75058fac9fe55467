// Stand-in for the Facebook SDK's (obfuscated) feature callback and init hook that merged
// dispatchers call.
package com.facebook;

public class FacebookSdk {
  public static void g(boolean enabled) {
  }

  public static Object e(InitializeCallback callback) {
    return null;
  }

  public interface InitializeCallback {
    void onInitialized();
  }
}
