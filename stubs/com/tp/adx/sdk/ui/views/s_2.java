// Stand-in for TradPlus (com.tp.adx.sdk.ui.views.s_2): a plain class with only the members this project's code calls.
package com.tp.adx.sdk.ui.views;

public class s_2 implements Runnable {
  public s_2(InnerSecondEndCardView view) {}
  @Override public void run() {}
}
