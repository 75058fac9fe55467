// Stand-in for Yandex Mobile Ads (com.yandex.div.core.view2.DivVisibilityActionDispatcher): a plain class with only the members this project's code calls.
package com.yandex.div.core.view2;

public class DivVisibilityActionDispatcher {
  public java.util.Set<Object> b = new java.util.HashSet<>();
}
