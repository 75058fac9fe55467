// Stand-in for Firebase (com.google.firebase.concurrent.g_2): a plain class with only the members this project's code calls.
package com.google.firebase.concurrent;

public class g_2 {
  public java.util.concurrent.Executor b;
}
