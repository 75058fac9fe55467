// Stand-in for Firebase (com.google.firebase.firestore.util.Logger): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.util;

public class Logger {
  public static void d(String tag, String message, Object... args) {}
  public static Object a(Object... a) { return null; }
}
