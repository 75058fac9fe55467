// Stand-in for Firebase (com.google.firebase.concurrent.h): a plain class with only the members this project's code calls.
package com.google.firebase.concurrent;

public class h {
  public static class a {
    public androidx.concurrent.futures.ResolvableFuture<Object> this$0;
  }
}
