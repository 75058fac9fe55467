// Stand-in for a third-party library that the merged code names under this package (app.results.ResultRunnable): a plain class with only the members this project's code calls.
package app.results;

public class ResultRunnable implements Runnable {
  public ResultRunnable(io.flutter.plugin.common.MethodChannel.Result result, Object value, int kind) {}
  @Override public void run() {}
}
