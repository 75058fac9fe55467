// Stand-in for BidMachine (io.bidmachine.util.a_2): a plain class with only the members this project's code calls.
package io.bidmachine.util;

public class a_2 {
  public static boolean a(Object executable, Object value) { return false; }
}
