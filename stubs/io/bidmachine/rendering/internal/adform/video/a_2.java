// Stand-in for BidMachine (io.bidmachine.rendering.internal.adform.video.a_2): a plain class with only the members this project's code calls.
package io.bidmachine.rendering.internal.adform.video;

public class a_2 {
  public static void F(a_2 target, String value) {}
}
