// Stand-in for AppLovin (com.applovin.impl.mediation.ads.a_2): a plain class with only the members this project's code calls.
package com.applovin.impl.mediation.ads;

public class a_2 {
  public static class a_3 {
  }
}
