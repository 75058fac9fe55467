// Stand-in for BidMachine (io.bidmachine.media3.common.util.Util): a plain class with only the members this project's code calls.
package io.bidmachine.media3.common.util;

public class Util {
  public static Object c(com.google.common.util.concurrent.B_2 p0, com.google.common.util.concurrent.v_2 p1) { return null; }
}
