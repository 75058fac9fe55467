// Stand-in for Firebase (com.google.firebase.firestore.core.c_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.core;

public class c_2 {
  public boolean c;
  public Listener b;
  public void a(Object value, Object error) {}
  public static class Listener {
    public void a(Object value, Object error) {}
  }
}
