// Stand-in for a third-party library that the merged code names under this package (app.dispatch4.TargetKeyChanges): a plain class with only the members this project's code calls.
package app.dispatch4;

public class TargetKeyChanges {
  public int targetId;
  public java.util.List<Object> addedKeys;
  public java.util.List<Object> removedKeys;
  public boolean fromCache;
}
