// Stand-in for a third-party library that the merged code names under this package (io.grpc.P_2): a plain class with only the members this project's code calls.
package io.grpc;

public class P_2 {
  public static java.util.List a(Class<?> type, java.util.List classes, ClassLoader loader, Object accessor) { return java.util.Collections.emptyList(); }
}
