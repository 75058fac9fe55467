// Stand-in for a third-party library that the merged code names under this package (v1.PlayerLog): a plain class with only the members this project's code calls.
package v1;

public class PlayerLog {
  public static void error(String tag, String message, Throwable error) {}
}
