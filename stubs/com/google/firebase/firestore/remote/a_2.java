// Stand-in for Firebase (com.google.firebase.firestore.remote.a_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class a_2 {
  public com.google.firebase.firestore.remote.Stream.State i_3;
  public boolean c() { return false; }
  public boolean d() { return false; }
  public void a(com.google.firebase.firestore.remote.Stream.State state, io.grpc.Status status) {}
  public static class c_2 {
    public a_2 this$0;
  }
}
