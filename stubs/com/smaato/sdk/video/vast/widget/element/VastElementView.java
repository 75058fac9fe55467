// Stand-in for Smaato (com.smaato.sdk.video.vast.widget.element.VastElementView): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {
  public Object e(com.smaato.sdk.video.vast.widget.element.VastElementView p0) { return null; }
}
