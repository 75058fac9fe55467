// Stand-in for Firebase (com.google.firebase.firestore.q_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class q_2 {
  public Object call() { return null; }
}
