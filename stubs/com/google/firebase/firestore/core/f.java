// Stand-in for Firebase (com.google.firebase.firestore.core.f): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.core;

public class f {
  public String c;
  public boolean d;
}
