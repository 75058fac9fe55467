// Stand-in for Firebase (com.google.firebase.messaging.D_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class D_2 {
  public static String a(String packageName, String authorizedEntity) { return packageName + "|" + authorizedEntity; }
}
