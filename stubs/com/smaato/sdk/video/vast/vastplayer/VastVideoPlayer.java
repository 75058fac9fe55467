// Stand-in for Smaato (com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
  public Object onCloseClicked() { return null; }
}
