// Stand-in for a third-party library that the merged code names under this package (provider.OptionalDeferred): a plain class with only the members this project's code calls.
package provider;

public class OptionalDeferred {
  public deferred.Deferred<Object> delegate;
  public java.util.List<Object> pendingHandlers = new java.util.ArrayList<>();
}
