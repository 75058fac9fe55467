// Stand-in for BidMachine (io.bidmachine.util.b_2): a plain class with only the members this project's code calls.
package io.bidmachine.util;

public class b_2 {
  public static void a(SafeExecutable<?> executable, Object value) {}
  public static void b(SafeExecutable<?> executable, Throwable error) {}
}
