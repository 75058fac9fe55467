// Stand-in for Firebase (com.google.firebase.firestore.remote.s_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class s_2 {
  public Timer d;
  public Queue b;
  public com.google.android.gms.tasks.Task<Object> a;
  public android.content.Context e;
  public com.google.firebase.firestore.core.f f;
  public com.google.firebase.firestore.remote.l g;
  public io.grpc.c_2 c;
  public void a(io.grpc.android.a_2.a_3 channel) {}
  public static class Timer {
    public void a() {}
  }
  public static class Queue {
    public com.google.firebase.firestore.util.AsyncQueue.b_2 a;
    public void a(Runnable task) {}
  }
}
