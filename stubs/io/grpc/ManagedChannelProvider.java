// Stand-in for a third-party library that the merged code names under this package (io.grpc.ManagedChannelProvider): a plain class with only the members this project's code calls.
package io.grpc;

public class ManagedChannelProvider {
  public H_2 a(String target) { return null; }
  public static class ProviderNotFoundException extends RuntimeException {
    public ProviderNotFoundException(String message) { super(message); }
  }
}
