// Stand-in for Firebase (com.google.firebase.firestore.local.m_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.local;

public class m_2 {
  public static Object Z(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) throws com.google.firebase.firestore.FirebaseFirestoreException { return null; }
}
