// Stand-in for Firebase (com.google.firebase.messaging.FirebaseMessaging): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class FirebaseMessaging {
  public Flag f_3;
  public static Object m;
  public q_2 d;
  public android.content.Context c;
  public Object a;
  public java.util.concurrent.Executor g;
  public static TokenStore e(Object context) { return new TokenStore(); }
  public String f() { return ""; }
  public Object a() throws java.io.IOException { return null; }
  public Object l() { return null; }
  public boolean k() { return false; }
  public static class Flag {
    public boolean b() { return false; }
  }
  public static class TokenStore {
    public android.content.SharedPreferences a;
  }
  public static class Rpc {
    public com.google.android.gms.tasks.Task<Object> getProxiedNotificationData() { return com.google.android.gms.tasks.Tasks.forResult(null); }
  }
}
