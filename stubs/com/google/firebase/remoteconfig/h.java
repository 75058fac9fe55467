// Stand-in for Firebase (com.google.firebase.remoteconfig.h): a plain class with only the members this project's code calls.
package com.google.firebase.remoteconfig;

public class h {
  public Object d() { return null; }
}
