// Stand-in for Firebase (com.google.firebase.messaging.w_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class w_2 {
  public static Object a(android.content.Context p0) { return null; }
}
