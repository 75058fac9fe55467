// Stand-in for Firebase (com.google.firebase.firestore.local.QueryPurpose): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.local;

public enum QueryPurpose {
  LISTEN;
}
