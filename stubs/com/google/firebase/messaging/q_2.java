// Stand-in for Firebase (com.google.firebase.messaging.q_2): a plain class with only the members this project's code calls.
package com.google.firebase.messaging;

public class q_2 {
  public Object a;
  public com.google.firebase.messaging.FirebaseMessaging.Rpc c;
  public com.google.android.gms.tasks.Task<Object> a(Object call) { return null; }
  public Object c(android.os.Bundle body, String entity, String scope) { return null; }
}
