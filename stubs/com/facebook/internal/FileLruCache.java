// Stand-in for Facebook SDK (com.facebook.internal.FileLruCache): a plain class with only the members this project's code calls.
package com.facebook.internal;

public class FileLruCache {
  public static Object a(java.io.File[] p0) { return null; }
  public static Object b(Object... a) { return null; }
}
