// Stand-in for a third-party library that the merged code names under this package (io.grpc.c_2): a plain class with only the members this project's code calls.
package io.grpc;

public class c_2 {
  public c_2(a_2 builder) {}
  public static a_2 b(c_2 options) { return new a_2(); }
  public static class a_2 {
    public Object c;
    public Object b;
  }
}
