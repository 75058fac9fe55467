// Stand-in for BidMachine (io.bidmachine.iab.utils.Utils): a plain class with only the members this project's code calls.
package io.bidmachine.iab.utils;

public class Utils {
  public static Object b(Object... a) { return null; }
}
