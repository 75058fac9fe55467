// Stand-in for an AndroidX library (internal member) (androidx.media3.extractor.text.CuesWithTiming): a plain class with only the members this project's code calls.
package androidx.media3.extractor.text;

public class CuesWithTiming {
  public long b;
}
