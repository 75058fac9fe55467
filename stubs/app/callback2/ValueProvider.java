// Stand-in for a third-party library that the merged code names under this package (app.callback2.ValueProvider): a plain class with only the members this project's code calls.
package app.callback2;

public class ValueProvider {
  public Object get() { return null; }
}
