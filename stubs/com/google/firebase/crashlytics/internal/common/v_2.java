// Stand-in for Firebase (com.google.firebase.crashlytics.internal.common.v_2): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.common;

public class v_2 {
  public q_2 h;
  public Counters c;
  public static class Counters {
    public Object b;
    public Object c;
  }
}
