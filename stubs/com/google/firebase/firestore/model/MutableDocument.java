// Stand-in for Firebase (com.google.firebase.firestore.model.MutableDocument): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.model;

public class MutableDocument {
  public Object a;
  public Object c;
  public boolean d() { return false; }
  public boolean c() { return false; }
  public static MutableDocument n(Object key) { return new MutableDocument(); }
}
