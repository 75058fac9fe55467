// Stand-in for Vungle (com.vungle.ads.internal.executor.VungleThreadPoolExecutor): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.executor;

public class VungleThreadPoolExecutor {
  public static Object b(com.vungle.ads.internal.executor.VungleThreadPoolExecutor p0) { return null; }
}
