// Stand-in for the dependency-injection types of Firebase datatransport under a renamed package (inject.ValueProvider): a plain class with only the members this project's code calls.
package inject;

public interface ValueProvider {
  Object get();
}
