// Stand-in for Firebase (com.google.firebase.messaging.y_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class y_2 {
  public static Object b(android.content.Context p0, com.google.firebase.messaging.q_2 p1, boolean p2) { return null; }
}
