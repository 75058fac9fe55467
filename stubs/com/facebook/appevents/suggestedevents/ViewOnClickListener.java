// Stand-in for Facebook SDK (com.facebook.appevents.suggestedevents.ViewOnClickListener): a plain class with only the members this project's code calls.
package com.facebook.appevents.suggestedevents;

public class ViewOnClickListener {
  public static Object a(Object... a) { return null; }
}
