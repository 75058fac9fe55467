// Stand-in for TradPlus (com.tp.adx.sdk.common.InnerTaskManager): a plain class with only the members this project's code calls.
package com.tp.adx.sdk.common;

public class InnerTaskManager {
  public static InnerTaskManager getInstance() { return new InnerTaskManager(); }
  public void runOnMainThread(Runnable task) {}
}
