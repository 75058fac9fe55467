// Stand-in for Firebase (com.google.firebase.firestore.model.p): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.model;

public class p {
  public static Object c;
}
