// Stand-in for a third-party library that the merged code names under this package (deferred.DeferredHandler): a plain class with only the members this project's code calls.
package deferred;

public interface DeferredHandler <T> {
}
