// Stand-in for AppLovin (com.applovin.impl.y0_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class y0_2 {
  public Object notifyDataSetChanged(Object... a) { return null; }
}
