// Stand-in for Firebase (com.google.firebase.crashlytics.internal.concurrency.c_2): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.concurrency;

public class c_2 {
  public static void b() {}
}
