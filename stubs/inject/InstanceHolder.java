// Stand-in for the dependency-injection types of Firebase datatransport under a renamed package (inject.InstanceHolder): a plain class with only the members this project's code calls.
package inject;

public class InstanceHolder {
  public Object instance;
}
