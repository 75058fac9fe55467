// Stand-in for AppLovin (com.applovin.impl.e3_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class e3_2 {
  public static Object notifyDataSetChanged() { return null; }
}
