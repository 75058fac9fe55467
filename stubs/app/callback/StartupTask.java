// Stand-in for a third-party library that the merged code names under this package (app.callback.StartupTask): a plain class with only the members this project's code calls.
package app.callback;

public class StartupTask {
  public app.sync.SyncGuard guard;
}
