// Stand-in for BidMachine (io.bidmachine.rendering.internal.view.f): a plain class with only the members this project's code calls.
package io.bidmachine.rendering.internal.view;

public class f {
  public static Object c(f view) { return null; }
}
