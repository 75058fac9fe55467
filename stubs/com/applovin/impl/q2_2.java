// Stand-in for an obfuscated AppLovin internal that a merged dispatcher calls; it maps nothing.
package com.applovin.impl;

public class q2_2 {
  public static Object x(v4_2 value) {
    return null;
  }
}
