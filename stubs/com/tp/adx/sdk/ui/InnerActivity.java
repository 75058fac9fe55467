// Stand-in for TradPlus (com.tp.adx.sdk.ui.InnerActivity): a plain class with only the members this project's code calls.
package com.tp.adx.sdk.ui;

public class InnerActivity extends android.app.Activity {
  public static int j0;
  public android.widget.ImageView q;
  public android.graphics.Bitmap c0;
  public com.tp.vast.VastVideoConfig d;
}
