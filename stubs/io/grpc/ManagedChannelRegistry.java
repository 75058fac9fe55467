// Stand-in for a third-party library that the merged code names under this package (io.grpc.ManagedChannelRegistry): a plain class with only the members this project's code calls.
package io.grpc;

public class ManagedChannelRegistry {
  public static java.util.logging.Logger c;
  public static ManagedChannelRegistry d;
  public static java.util.List b() { return java.util.Collections.emptyList(); }
  public void a(ManagedChannelProvider provider) {}
  public void d() {}
  public ManagedChannelProvider c() { return null; }
  public static class b_2 {
  }
}
