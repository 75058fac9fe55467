// Stand-in for an obfuscated AppLovin internal that a merged dispatcher calls; it hands the value back.
package com.applovin.impl;

public class j3_2 {
  public static Object b(Long value) {
    return value;
  }
}
