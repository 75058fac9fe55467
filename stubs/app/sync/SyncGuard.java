// Stand-in for a third-party library that the merged code names under this package (app.sync.SyncGuard): a plain class with only the members this project's code calls.
package app.sync;

public class SyncGuard {
  public Object runGuarded(TokenCallback callback) { return callback.execute(); }
  public static interface TokenCallback {
    void onStateChanged(app.callback2.ValueProvider state);
    Object execute();
  }
}
