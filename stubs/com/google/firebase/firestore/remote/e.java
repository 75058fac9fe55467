// Stand-in for Firebase (com.google.firebase.firestore.remote.e): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class e {
  public Runnable c;
}
