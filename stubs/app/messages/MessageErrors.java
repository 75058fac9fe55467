// Stand-in for a third-party library that the merged code names under this package (app.messages.MessageErrors): a plain class with only the members this project's code calls.
package app.messages;

public class MessageErrors {
  public static Object wrapError(Object... a) { return null; }
}
