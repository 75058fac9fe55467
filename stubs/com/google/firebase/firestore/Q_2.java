// Stand-in for Firebase (com.google.firebase.firestore.Q_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class Q_2 {
  public Q_2(Query query, com.google.firebase.firestore.core.ViewSnapshot snapshot, Object firestore) {}
}
