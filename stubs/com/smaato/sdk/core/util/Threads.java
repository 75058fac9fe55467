// Stand-in for Smaato (com.smaato.sdk.core.util.Threads): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.util;

public class Threads {
  public static Object c(java.lang.Runnable p0, java.util.concurrent.atomic.AtomicBoolean p1) { return null; }
}
