// Stand-in for Firebase (com.google.firebase.firestore.local.a_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.local;

public class a_2 {
  public Sequence m;
  public Persistence a;
  public TargetCache i_3;
  public IndexManager b;
  public Cache c;
  public Entries j;
  public References h;
  public android.util.SparseArray<app.dispatch4.TargetRecord> k = new android.util.SparseArray<>();
  public Documents f_3;
  public void c(app.store.User user) {}
  public static boolean e(app.dispatch4.TargetRecord oldRecord, app.dispatch4.TargetRecord newRecord, Object change) { return false; }
  public static class Sequence {
    public int a;
  }
  public static class Persistence {
    public Persistence x() { return this; }
    public long i() { return 0L; }
    public KeyTracker keyTracker() { return new KeyTracker(); }
    public void runTask(String action, Runnable task) {}
    /**
     * In this stub the supplier is never run and Boolean.FALSE is always returned, unlike
     * Firestore's Persistence.runTransaction, which runs the operation inside a transaction and
     * returns its result.
     */
    public Object runTransactionForResult(String action, Object supplier) { return Boolean.FALSE; }
    /**
     * The Runnable is ignored here, whereas Firestore's Persistence runs it inside a transaction,
     * so no caller work passed in takes effect.
     */
    public void runTransaction(String action, Runnable operation) {}
  }
  public static class TargetCache {
    public void b(Object targetData) {}
    public void h(Object targetData) {}
  }
  public static class Starter {
    public void start() {}
  }
  public static class a_3 {
    public int b;
    public Object a;
  }
  public static class IndexManager {
    public java.util.Collection<com.google.firebase.firestore.model.FieldIndex> g() { return java.util.Collections.emptyList(); }
    public void d(com.google.firebase.firestore.model.FieldIndex index) {}
    public void start() {}
    public String i() { return null; }
    public com.google.firebase.firestore.model.b_2 c(String collectionGroup) { return null; }
    public void m(Object documents) {}
    public void j(String collectionGroup, com.google.firebase.firestore.model.b_2 offset) {}
  }
  public static class Cache {
    public void j(com.google.protobuf.ByteString token) {}
    public java.util.List<Batch> k() { return java.util.Collections.emptyList(); }
    public Object start() { return null; }
  }
  public static class KeyTracker {
    public void removeReference(Object key) {}
  }
  public static class Batch {
    public java.util.List<Mutation> mutations = java.util.Collections.emptyList();
  }
  public static class Mutation {
    public Object key;
  }
  public static class References {
    public com.google.firebase.firestore.model.i byKey;
    public com.google.firebase.firestore.model.i byTarget;
  }
  public static class Documents {
    public RemoteDocuments remoteDocuments;
    public Overlays overlays;
    public Object b(com.google.firebase.firestore.model.i keys) { return null; }
    public void populateOverlays(java.util.Map<?, ?> overlays, java.util.Set<?> keys) {}
    public Object computeViews(java.util.Map<?, ?> documents, java.util.Map<?, ?> overlays, java.util.Set<Object> existence) { return null; }
  }
  public static class Entries {
    public void b(store.StoreEntry entry) {}
  }
  public static class RemoteDocuments {
    public java.util.Map<Object, Object> getAll(String collectionGroup, com.google.firebase.firestore.model.b_2 offset, int limit) { return new java.util.HashMap<>(); }
    public Object get(Object key) { return null; }
  }
  public static class Overlays {
    public java.util.Map<Object, Object> getOverlays(int largestBatchId, int count, String collectionGroup) { return new java.util.HashMap<>(); }
  }
}
