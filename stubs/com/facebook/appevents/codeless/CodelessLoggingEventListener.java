// Stand-in for Facebook SDK (com.facebook.appevents.codeless.CodelessLoggingEventListener): a plain class with only the members this project's code calls.
package com.facebook.appevents.codeless;

public class CodelessLoggingEventListener {
  public static Object a(Object... a) { return null; }
}
