// Stand-in for Smaato (com.smaato.sdk.nativead.view.RendererHelper): a plain class with only the members this project's code calls.
package com.smaato.sdk.nativead.view;

public class RendererHelper {
  public static Object a(Object... a) { return null; }
}
