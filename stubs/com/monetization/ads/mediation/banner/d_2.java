// Stand-in for a third-party library that the merged code names under this package (com.monetization.ads.mediation.banner.d_2): a plain class with only the members this project's code calls.
package com.monetization.ads.mediation.banner;

public class d_2 {
  public static Object b(Object... a) { return null; }
  public static class a_2 {
  }
}
