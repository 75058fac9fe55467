// Stand-in for AppMetrica (io.appmetrica.analytics.location.impl.r_2): a plain class with only the members this project's code calls.
package io.appmetrica.analytics.location.impl;

public class r_2 {
  public static Object b(Object... a) { return null; }
}
