// Stand-in for Unity Ads' video player view, which no registry serves: a plain VideoView, so that
// app.platform.SystemServiceHelper compiles. Nothing in the program creates one.
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
  public VideoPlayerView(Context context) {
    super(context);
  }
}
