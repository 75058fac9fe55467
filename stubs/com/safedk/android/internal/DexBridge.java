// Stand-in for the SafeDK SDK's DexBridge (an ad-safety SDK, not served by any registry): the
// start hook the application calls; it does nothing here.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
  public static void appClassOnCreateBefore(Application application) {
  }
}
