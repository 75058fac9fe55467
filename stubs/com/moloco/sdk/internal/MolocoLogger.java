// Stand-in for Moloco (com.moloco.sdk.internal.MolocoLogger): a plain class with only the members this project's code calls.
package com.moloco.sdk.internal;

public class MolocoLogger {
  public static void info(String tag, String message) {}
}
