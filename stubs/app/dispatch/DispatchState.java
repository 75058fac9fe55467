// Stand-in for a third-party library that the merged code names under this package (app.dispatch.DispatchState): a plain class with only the members this project's code calls.
package app.dispatch;

public class DispatchState {
  public app.delegate.Delegate delegate;
  public Object pending;
  public void refresh() {}
}
