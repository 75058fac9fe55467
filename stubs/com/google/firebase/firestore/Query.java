// Stand-in for Firebase (com.google.firebase.firestore.Query): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class Query {
  public Object b;
  public Object a_6;
  public Query(Object query, Object firestore) {}
}
