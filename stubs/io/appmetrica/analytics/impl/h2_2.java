// Stand-in for AppMetrica (io.appmetrica.analytics.impl.h2_2): a plain class with only the members this project's code calls.
package io.appmetrica.analytics.impl;

public class h2_2 {
  public static Object a(Object... a) { return null; }
}
