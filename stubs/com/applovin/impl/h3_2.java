// Stand-in for an obfuscated AppLovin internal whose callback a merged dispatcher implements.
package com.applovin.impl;

public class h3_2 {
  public interface a_2 {
    Object a(Object o);
  }
}
