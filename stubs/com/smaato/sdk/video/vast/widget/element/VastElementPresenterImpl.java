// Stand-in for Smaato (com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
  public static Object c(com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl p0) { return null; }
}
