// Stand-in for Firebase (com.google.firebase.firestore.FirebaseFirestore): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class FirebaseFirestore {
  public Object b;
  public Object c;
  public Object d;
}
