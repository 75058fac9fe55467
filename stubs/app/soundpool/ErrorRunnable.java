// Stand-in for a third-party library that the merged code names under this package (app.soundpool.ErrorRunnable): a plain class with only the members this project's code calls.
package app.soundpool;

public class ErrorRunnable implements Runnable {
  public ErrorRunnable(io.flutter.plugin.common.MethodChannel.Result result, Throwable error) {}
  @Override public void run() {}
}
