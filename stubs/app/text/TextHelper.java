// Stand-in for a third-party library that the merged code names under this package (app.text.TextHelper): a plain class with only the members this project's code calls.
package app.text;

public class TextHelper {
  public static String appendWithChar(StringBuilder builder, String value, char c) { return builder.append(value).append(c).toString(); }
}
