// Stand-in for AppLovin (com.applovin.impl.sdk.d_2): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk;

public class d_2 {
  public static void d(d_2 target) {}
}
