// Stand-in for a third-party library that the merged code names under this package (listeners.ListenerSet): a plain class with only the members this project's code calls.
package listeners;

public class ListenerSet {
  public static interface Event <T> {
    void invoke(T listener);
  }
}
