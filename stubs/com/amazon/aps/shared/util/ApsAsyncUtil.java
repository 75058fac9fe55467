// Stand-in for Amazon Publisher Services (com.amazon.aps.shared.util.ApsAsyncUtil): a plain class with only the members this project's code calls.
package com.amazon.aps.shared.util;

public class ApsAsyncUtil {
  public static Object d(Object... a) { return null; }
}
