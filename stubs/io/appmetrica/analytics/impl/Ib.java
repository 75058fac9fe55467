// Stand-in for AppMetrica (io.appmetrica.analytics.impl.Ib): a plain class with only the members this project's code calls.
package io.appmetrica.analytics.impl;

public class Ib {
  public static Object a(Object... a) { return null; }
}
