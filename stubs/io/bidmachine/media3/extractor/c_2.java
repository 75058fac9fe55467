// Stand-in for BidMachine (io.bidmachine.media3.extractor.c_2): a plain class with only the members this project's code calls.
package io.bidmachine.media3.extractor;

public class c_2 {
  public static Extractor[] a(ExtractorsFactory factory, android.net.Uri uri, java.util.Map<String, java.util.List<String>> headers) { return factory.createExtractors(); }
  public static ExtractorsFactory b(ExtractorsFactory factory, boolean enabled) { return factory; }
  public static ExtractorsFactory c(ExtractorsFactory factory, io.bidmachine.media3.extractor.text.SubtitleParser.Factory parserFactory) { return factory; }
}
