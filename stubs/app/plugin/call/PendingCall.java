// Stand-in for a third-party library that the merged code names under this package (app.plugin.call.PendingCall): a plain class with only the members this project's code calls.
package app.plugin.call;

public class PendingCall {
  public Runnable action;
}
