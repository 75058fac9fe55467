// Stand-in for a third-party library that the merged code names under this package (app.text.Strings): a plain class with only the members this project's code calls.
package app.text;

public class Strings {
  public static String concatStrings(String first, String second) { return first + second; }
}
