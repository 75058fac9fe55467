// Stand-in for TradPlus (com.tp.common.InnerImpressionUtils): a plain class with only the members this project's code calls.
package com.tp.common;

public class InnerImpressionUtils {
  public static boolean needViewVisible(Object info) { return false; }
  public static boolean isCover(android.view.View view, Object info, int width, int height) { return false; }
  public static int getValidCount(Object info) { return 1; }
}
