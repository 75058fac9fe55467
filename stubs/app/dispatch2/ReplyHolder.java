// Stand-in for a third-party library that the merged code names under this package (app.dispatch2.ReplyHolder): a plain class with only the members this project's code calls.
package app.dispatch2;

public class ReplyHolder {
  public String text;
}
