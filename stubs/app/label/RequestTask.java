// Stand-in for a third-party library that the merged code names under this package (app.label.RequestTask): a plain class with only the members this project's code calls.
package app.label;

public class RequestTask {
  public Object request;
  public Callback callback;
  public void execute(Object request) {}
  public static class Callback {
    public Listener listener;
  }
  public static interface Listener {
    void onFailed(int code, String reason);
  }
}
