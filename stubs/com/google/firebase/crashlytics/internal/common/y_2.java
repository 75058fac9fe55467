// Stand-in for Firebase (com.google.firebase.crashlytics.internal.common.y_2): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.common;

public class y_2 {
  public java.util.concurrent.atomic.AtomicBoolean e = new java.util.concurrent.atomic.AtomicBoolean();
}
