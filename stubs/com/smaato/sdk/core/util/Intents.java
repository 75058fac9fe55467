// Stand-in for Smaato (com.smaato.sdk.core.util.Intents): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.util;

public class Intents {
  public static Object a(Object... a) { return null; }
}
