// Stand-in for a third-party library that the merged code names under this package (app.extractor.Seeker): a plain class with only the members this project's code calls.
package app.extractor;

public class Seeker {
  public static interface TimestampConverter {
    long timeUsToTargetTime(long timeUs);
  }
}
