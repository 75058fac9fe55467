// Stand-in for Firebase (com.google.firebase.messaging.s_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class s_2 {
  public static void b(android.content.Intent intent) {}
}
