// Stand-in for a third-party library that the merged code names under this package (io.grpc.G): a plain class with only the members this project's code calls.
package io.grpc;

public class G {
  public void c0() {}
  public void d0() {}
  public boolean Y(long time, java.util.concurrent.TimeUnit unit) throws InterruptedException { return true; }
}
