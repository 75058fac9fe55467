// Stand-in for Firebase (com.google.firebase.firestore.remote.A_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class A_2 {
  public com.google.firebase.firestore.remote.e e;
  public boolean h;
  public Conn d;
  public Tracker g;
  public void a() {}
  public static class Conn {
    public Inner c;
  }
  public static class Inner {
    public com.google.firebase.firestore.remote.s_2 d;
  }
  public static class Tracker {
    public void c(com.google.firebase.firestore.core.OnlineState state) {}
  }
}
