// Stand-in for Moloco (com.moloco.sdk.internal.publisher.u_2): a plain class with only the members this project's code calls.
package com.moloco.sdk.internal.publisher;

public class u_2 {
  public static class h {
    public static Object a(u_2 target) { return null; }
  }
}
