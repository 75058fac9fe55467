// Stand-in for a third-party library that the merged code names under this package (app.playerutil.ListenerRegistry): a plain class with only the members this project's code calls.
package app.playerutil;

public class ListenerRegistry {
  public static interface Event {
    void invoke(Object listener);
  }
  public static interface IterationCallback {
    void onFinished(Object listener, FlagBits flags);
  }
}
