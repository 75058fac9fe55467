// Stand-in for a third-party library that the merged code names under this package (app.deeplink.DeepLinkRunnable): a plain class with only the members this project's code calls.
package app.deeplink;

public class DeepLinkRunnable implements Runnable {
  public DeepLinkRunnable(int kind, Object plugin, Object call) {}
  @Override public void run() {}
}
