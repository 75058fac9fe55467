// Stand-in for a third-party library that the merged code names under this package (io.grpc.Status): a plain class with only the members this project's code calls.
package io.grpc;

public class Status {
  public boolean e() { return false; }
}
