// Stand-in for a third-party library that the merged code names under this package (deferred.Deferred): a plain class with only the members this project's code calls.
package deferred;

public interface Deferred <T> {
  void whenAvailable(DeferredHandler<T> handler);
}
