// Stand-in for Firebase (com.google.firebase.messaging.t_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class t_2 {
  public static String c(Object app) { return ""; }
}
