// Stand-in for a third-party library that the merged code names under this package (app.assertions.Assertions): a plain class with only the members this project's code calls.
package app.assertions;

public class Assertions {
  public static void check(boolean condition, String message, Object... args) {}
}
