// Stand-in for the Facebook SDK's (obfuscated) feature callback that a merged dispatcher calls.
package com.facebook;

public class FacebookSdk {
  public static void g(boolean enabled) {
  }
}
