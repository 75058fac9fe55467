// Stand-in for Smaato (com.smaato.sdk.richmedia.widget.RichMediaWebView): a plain class with only the members this project's code calls.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
  public Object destroy(Object... a) { return null; }
}
