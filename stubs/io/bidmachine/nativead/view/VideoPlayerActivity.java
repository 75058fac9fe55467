// Stand-in for BidMachine (io.bidmachine.nativead.view.VideoPlayerActivity): a plain class with only the members this project's code calls.
package io.bidmachine.nativead.view;

public class VideoPlayerActivity {
  public static Object a(Object... a) { return null; }
}
