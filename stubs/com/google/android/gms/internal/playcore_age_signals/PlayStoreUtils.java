// Stand-in for Google Play services (com.google.android.gms.internal.playcore_age_signals.PlayStoreUtils): a plain class with only the members this project's code calls.
package com.google.android.gms.internal.playcore_age_signals;

public class PlayStoreUtils {
  /** The installed Play Store's version code, or -1 when it is not installed. */
  public static long getVersionCode(android.content.Context context) { try { return context.getPackageManager().getPackageInfo("com.android.vending", 0).getLongVersionCode(); } catch (android.content.pm.PackageManager.NameNotFoundException e) { return -1; } }
}
