// Stand-in for BidMachine (io.bidmachine.media3.extractor.mp4.Mp4Extractor): a plain class with only the members this project's code calls.
package io.bidmachine.media3.extractor.mp4;

public class Mp4Extractor {
  public static io.bidmachine.media3.extractor.Extractor[] a(Object factory) { return new io.bidmachine.media3.extractor.Extractor[0]; }
}
