// Stand-in for a third-party library that the merged code names under this package (io.grpc.stub.a_2): a plain class with only the members this project's code calls.
package io.grpc.stub;

public class a_2 {
  public static b_2 a(Object interceptor, io.grpc.android.a_2.a_3 channel) { return new b_2(); }
}
