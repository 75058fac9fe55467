// Stand-in for Firebase (com.google.firebase.firestore.FirebaseFirestoreException): a plain class with only the members this project's code calls.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
  public FirebaseFirestoreException(String message, Code code, Throwable cause) { super(message, cause); }
  public FirebaseFirestoreException(String message, Code code) { super(message); }
  public static enum Code {
    INVALID_ARGUMENT, CANCELLED, ABORTED;
  }
}
