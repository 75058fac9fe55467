// Stand-in for Firebase (com.google.firebase.firestore.core.p): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.core;

public class p {
  public SyncEngine i_3;
  public Listeners j;
  public com.google.firebase.firestore.remote.A_2 h;
  public Queue f;
  public app.dispatch4.ScheduledTask l;
  public app.dispatch4.Collector.Scheduler k;
  public static class SyncEngine {
    public LocalStore a_6;
    public app.store.User l;
    public java.util.Map<Integer, java.util.List<com.google.android.gms.tasks.TaskCompletionSource<?>>> j = new java.util.HashMap<>();
    public RemoteStore b;
    public void b(Object changes, Object remoteEvent) {}
  }
  public static class LocalStore {
    public com.google.firebase.firestore.local.a_2.Persistence a;
    public com.google.firebase.firestore.local.a_2.Cache c;
    public com.google.firebase.firestore.local.a_2.Documents f_3;
    public void c(app.store.User user) {}
  }
  public static class Persistence {
    /**
     * In this stub the supplier is never run and Boolean.FALSE is always returned, unlike
     * Firestore's Persistence.runTransaction, which runs the operation inside a transaction and
     * returns its result.
     */
    public Object runTransactionForResult(String action, Object supplier) { return Boolean.FALSE; }
    /**
     * The Runnable is ignored here, whereas Firestore's Persistence runs it inside a transaction.
     */
    public void runTransaction(String action, Runnable operation) {}
  }
  public static class Listeners {
    public java.util.List<Object> c = new java.util.ArrayList<>();
  }
  public static class RemoteStore {
    public boolean h;
    public Tracker g;
    public Stream j;
    public Stream i;
    public void a() {}
    public void b() {}
  }
  public static class Tracker {
    public void c(com.google.firebase.firestore.core.OnlineState state) {}
  }
  public static class Stream {
    public void b() {}
  }
  public static class Queue {
    public void Q() {}
  }
}
