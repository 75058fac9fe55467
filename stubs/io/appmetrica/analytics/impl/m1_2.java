// Stand-in for AppMetrica (io.appmetrica.analytics.impl.m1_2): a plain class with only the members this project's code calls.
package io.appmetrica.analytics.impl;

public class m1_2 {
  public Object e(Object... a) { return null; }
}
