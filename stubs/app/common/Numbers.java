// Stand-in for a third-party library that the merged code names under this package (app.common.Numbers): a plain class with only the members this project's code calls.
package app.common;

public class Numbers {
  public static long clamp(long value, long min, long max) { return Math.max(min, Math.min(max, value)); }
}
