// Stand-in for Firebase (com.google.firebase.firestore.model.i): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.model;

public class i {
  public static i d;
  public i insert(Object value) { return this; }
  public i remove(Object value) { return this; }
}
