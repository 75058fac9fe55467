// Stand-in for Smaato (com.smaato.sdk.core.linkhandler.LinkHandler): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
  public static Object a(Object... a) { return null; }
  public static Object c(java.lang.Runnable p0) { return null; }
}
