// Stand-in for a third-party library that the merged code names under this package (io.grpc.internal.P0_2): a plain class with only the members this project's code calls.
package io.grpc.internal;

public class P0_2 {
  public Exec b;
  public class a_2 implements Runnable { public void run() {} }
  public static class c_2 {
    public P0_2 this$0;
  }
  public static class Exec {
    public void a(Runnable task) {}
  }
}
