// Stand-in for a third-party library that the merged code names under this package (app.dispatch4.IndexCallback): a plain class with only the members this project's code calls.
package app.dispatch4;

public class IndexCallback {
  public IndexCallback(Object manager, int kind) {}
}
