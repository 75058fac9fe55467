// Stand-in for a third-party library that the merged code names under this package (io.grpc.stub.b_2): a plain class with only the members this project's code calls.
package io.grpc.stub;

public class b_2 {
  public io.grpc.c_2 b;
  public Object a;
}
