// Stand-in for a third-party library that the merged code names under this package (app.logs.LogLevels): a plain class with only the members this project's code calls.
package app.logs;

public class LogLevels {
  public static boolean hasVerbose(int level) { return false; }
}
