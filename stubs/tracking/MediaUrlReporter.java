// Stand-in for a third-party library that the merged code names under this package (tracking.MediaUrlReporter): a plain class with only the members this project's code calls.
package tracking;

public class MediaUrlReporter {
  public static void report(Object... a) {}
}
