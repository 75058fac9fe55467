// Stand-in for BidMachine (io.bidmachine.rendering.internal.controller.b_2): a plain class with only the members this project's code calls.
package io.bidmachine.rendering.internal.controller;

public class b_2 {
  public static void q(b_2 controller, e event) {}
  public void i(e event) {}
}
