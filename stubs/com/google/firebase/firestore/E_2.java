// Stand-in for Firebase (com.google.firebase.firestore.E_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class E_2 {
  public void b(Exception error) {}
  public void c(LoadBundleTaskProgress progress) {}
  public void d(LoadBundleTaskProgress progress) {}
  public static class a_2 {
    public Holder b;
  }
  public static class Holder {
    public Sink b;
  }
  public static class Sink {
    public void success(Object value) {}
  }
}
