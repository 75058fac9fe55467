// Stand-in for AppLovin (com.applovin.impl.f3_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class f3_2 {
  public void h() {}
}
