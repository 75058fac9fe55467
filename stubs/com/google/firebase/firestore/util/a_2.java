// Stand-in for Firebase (com.google.firebase.firestore.util.a_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.util;

public class a_2 {
  public long g;
}
