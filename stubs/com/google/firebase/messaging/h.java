// Stand-in for Firebase (com.google.firebase.messaging.h): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class h {
  public static Object a(Object... a) { return null; }
}
