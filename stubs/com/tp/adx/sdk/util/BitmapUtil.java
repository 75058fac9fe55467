// Stand-in for TradPlus (com.tp.adx.sdk.util.BitmapUtil): a plain class with only the members this project's code calls.
package com.tp.adx.sdk.util;

public class BitmapUtil {
  public static android.graphics.Bitmap blurBitmap(com.tp.adx.sdk.ui.InnerActivity p0, android.graphics.Bitmap p1) { return null; }
}
