// Stand-in for Firebase (com.google.firebase.firestore.util.AsyncQueue): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.util;

public class AsyncQueue {
  public static class b_2 {
    public AsyncQueue this$0;
  }
  public void c(Throwable t) {}
  public static class a_2 {
    public Outer this$0;
    public Object b;
    public Runnable a;
    public void b() {}
  }
  public static class Outer {
    public void d() {}
  }
}
