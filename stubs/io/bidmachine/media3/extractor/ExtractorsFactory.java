// Stand-in for BidMachine (io.bidmachine.media3.extractor.ExtractorsFactory): a plain class with only the members this project's code calls.
package io.bidmachine.media3.extractor;

public interface ExtractorsFactory {
  Extractor[] createExtractors();
  Extractor[] createExtractors(android.net.Uri uri, java.util.Map<String, java.util.List<String>> headers);
  ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled);
  ExtractorsFactory setSubtitleParserFactory(io.bidmachine.media3.extractor.text.SubtitleParser.Factory factory);
}
