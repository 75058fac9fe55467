// Stand-in for a third-party library that the merged code names under this package (app.extractor.StreamMetadata): a plain class with only the members this project's code calls.
package app.extractor;

public class StreamMetadata {
  public long sampleRate;
  public long totalSamples;
}
