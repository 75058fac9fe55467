// Stand-in for Facebook SDK (com.facebook.appevents.UserDataStore): a plain class with only the members this project's code calls.
package com.facebook.appevents;

public class UserDataStore {
  public static Object b(Object... a) { return null; }
}
