// Stand-in for a third-party library that the merged code names under this package (app.deferred.DeferredCollection): a plain class with only the members this project's code calls.
package app.deferred;

public class DeferredCollection {
  public java.util.List<Object> pending = new java.util.ArrayList<>();
  public java.util.List<Object> values;
}
