// Stand-in for Firebase (com.google.firebase.firestore.model.FieldIndex): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.model;

public class FieldIndex {
  public static java.util.Comparator<FieldIndex> b;
  public static class a_2 {
    public static com.google.firebase.firestore.model.b_2 c(Object document) { return null; }
  }
}
