// Stand-in for Firebase (com.google.firebase.firestore.core.D_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.core;

public class D_2 {
  public java.util.HashMap<Object, Object> b = new java.util.HashMap<>();
}
