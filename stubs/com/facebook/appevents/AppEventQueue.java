// Stand-in for Facebook SDK (com.facebook.appevents.AppEventQueue): a plain class with only the members this project's code calls.
package com.facebook.appevents;

public class AppEventQueue {
  public static Object a(Object... a) { return null; }
}
