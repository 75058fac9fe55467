// Stand-in for Firebase (com.google.firebase.firestore.remote.t_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class t_2 {
  public Object a(java.lang.String p0) { return null; }
  public Object a;
  public Object c;
  public Object b(com.google.firebase.firestore.core.OnlineState p0) { return null; }
}
