// Stand-in for a third-party library that the merged code names under this package (app.components.DependencyContainer): a plain class with only the members this project's code calls.
package app.components;

public class DependencyContainer {
  public java.util.Set<Object> instancesOf(Class<?> type) { return null; }
}
