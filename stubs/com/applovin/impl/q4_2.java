// Stand-in for AppLovin (com.applovin.impl.q4_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class q4_2 {
  public static class a_2 {
  }
}
