// Stand-in for a third-party library that the merged code names under this package (app.handles.Handle): a plain class with only the members this project's code calls.
package app.handles;

public class Handle {
  public Object target;
}
