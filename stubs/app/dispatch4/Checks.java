// Stand-in for a third-party library that the merged code names under this package (app.dispatch4.Checks): a plain class with only the members this project's code calls.
package app.dispatch4;

public class Checks {
  public static <T> T checkNotNull(T value, String name) { if (value == null) throw new NullPointerException(name); return value; }
}
