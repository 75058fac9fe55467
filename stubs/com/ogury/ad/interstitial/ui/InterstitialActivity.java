// Stand-in for Ogury (com.ogury.ad.interstitial.ui.InterstitialActivity): a plain class with only the members this project's code calls.
package com.ogury.ad.interstitial.ui;

public class InterstitialActivity {
  public static androidx.core.view.WindowInsetsCompat a(android.view.View view, androidx.core.view.WindowInsetsCompat insets) { return insets; }
}
