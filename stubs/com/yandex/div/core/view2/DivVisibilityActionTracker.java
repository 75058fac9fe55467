// Stand-in for Yandex Mobile Ads (com.yandex.div.core.view2.DivVisibilityActionTracker): a plain class with only the members this project's code calls.
package com.yandex.div.core.view2;

public class DivVisibilityActionTracker {
  public DivVisibilityActionDispatcher b;
  public boolean k;
}
