// Stand-in for TradPlus (com.tp.adx.sdk.ui.views.InnerSecondEndCardView): a plain class with only the members this project's code calls.
package com.tp.adx.sdk.ui.views;

public class InnerSecondEndCardView {
  public static int i;
}
