// Stand-in for Firebase (com.google.firebase.abt.component.AbtRegistrar): a plain class with only the members this project's code calls.
package com.google.firebase.abt.component;

public class AbtRegistrar {
  public static Object a(Object container) { return null; }
}
