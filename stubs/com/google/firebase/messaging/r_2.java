// Stand-in for Firebase (com.google.firebase.messaging.r_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class r_2 {
  public Object d() throws java.io.IOException { return null; }
}
