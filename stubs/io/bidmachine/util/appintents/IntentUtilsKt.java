// Stand-in for BidMachine (io.bidmachine.util.appintents.IntentUtilsKt): a plain class with only the members this project's code calls.
package io.bidmachine.util.appintents;

public class IntentUtilsKt {
  public static Object a(Object... a) { return null; }
}
