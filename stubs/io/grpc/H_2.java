// Stand-in for a third-party library that the merged code names under this package (io.grpc.H_2): a plain class with only the members this project's code calls.
package io.grpc;

public class H_2 {
  public void c() {}
  public void b(java.util.concurrent.TimeUnit unit) {}
}
