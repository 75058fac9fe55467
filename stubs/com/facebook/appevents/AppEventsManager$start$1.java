// Stand-in for the Facebook SDK's (obfuscated) app events start callback that a merged dispatcher calls.
package com.facebook.appevents;

public class AppEventsManager$start$1 {
  public static void p(boolean enabled) {
  }
}
