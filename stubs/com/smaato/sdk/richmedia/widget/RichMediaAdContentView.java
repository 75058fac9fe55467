// Stand-in for Smaato (com.smaato.sdk.richmedia.widget.RichMediaAdContentView): a plain class with only the members this project's code calls.
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView {
}
