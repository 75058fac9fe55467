// Stand-in for Yandex Mobile Ads (com.yandex.div.core.w_2): a plain class with only the members this project's code calls.
package com.yandex.div.core;

public class w_2 {
  public void a() {}
}
