// Stand-in for Firebase (com.google.firebase.messaging.I_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class I_2 {
  public void i() {}
}
