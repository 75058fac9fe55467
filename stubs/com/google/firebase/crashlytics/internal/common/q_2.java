// Stand-in for Firebase (com.google.firebase.crashlytics.internal.common.q_2): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.common;

public class q_2 {
  public android.content.Context a;
  public Metadata d;
  public Object o;
  public y_2 n;
  public G m;
  public String e() { return null; }
  public void i(String key, String value) {}
  public void g(Object settings, Thread thread, Throwable error, boolean block) {}
  public static class Metadata {
    public Attributes d;
  }
  public static class Attributes {
    public void a(String key, String value) {}
  }
}
