// Stand-in for a third-party library that the merged code names under this package (deferred.PendingDeferred): a plain class with only the members this project's code calls.
package deferred;

public class PendingDeferred {
}
