// Stand-in for TradPlus (com.tp.adx.sdk.util.InnerLog): a plain class with only the members this project's code calls.
package com.tp.adx.sdk.util;

public class InnerLog {
  public static Object d(Object... a) { return null; }
}
