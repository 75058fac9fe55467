// Stand-in for a third-party library that the merged code names under this package (app.delegate.Delegate): a plain class with only the members this project's code calls.
package app.delegate;

public class Delegate {
  public void accept(Object value) {}
}
