// Stand-in for SafeDK (com.safedk.android.analytics.brandsafety.DetectTouchUtils): a plain class with only the members this project's code calls.
package com.safedk.android.analytics.brandsafety;

public class DetectTouchUtils {
  public static void viewOnTouch(Object... a) {}
}
