// Stand-in for BidMachine (io.bidmachine.media3.extractor.text.SubtitleParser): a plain class with only the members this project's code calls.
package io.bidmachine.media3.extractor.text;

public class SubtitleParser {
  public static class Factory {
  }
}
