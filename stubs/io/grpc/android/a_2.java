// Stand-in for a third-party library that the merged code names under this package (io.grpc.android.a_2): a plain class with only the members this project's code calls.
package io.grpc.android;

public class a_2 {
  public android.content.Context b;
  public a_2(io.grpc.H_2 builder) {}
  public io.grpc.G a() { return null; }
  public static class a_3 extends io.grpc.G {
    public void d0() {}
  }
}
