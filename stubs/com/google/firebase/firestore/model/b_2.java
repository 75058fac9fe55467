// Stand-in for Firebase (com.google.firebase.firestore.model.b_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.model;

public class b_2 implements Comparable<b_2> {
  public Object d;
  public Object e;
  public int f;
  public b_2(Object readTime, Object documentKey, int largestBatchId) {}
  @Override public int compareTo(b_2 other) { return 0; }
}
