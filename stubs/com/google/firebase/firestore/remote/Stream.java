// Stand-in for Firebase (com.google.firebase.firestore.remote.Stream): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.remote;

public class Stream {
  public static enum State {
    Healthy, Error;
    public static class Error {
    }
    public static class Healthy {
    }
  }
}
