// Stand-in for the Facebook SDK's AppLinkData (the Facebook service is not rebuilt): a deferred
// app link fetch that answers with the link Facebook holds for this app's install (holdDeferredLink
// plays the ad click that leaves one), or, for an install that came from no ad, with no link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
  private static volatile Uri deferredLink;

  private final Uri targetUri;

  private AppLinkData(Uri targetUri) {
    this.targetUri = targetUri;
  }

  public Uri getTargetUri() {
    return targetUri;
  }

  public static void holdDeferredLink(Uri uri) {
    deferredLink = uri;
  }

  public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
    Uri link = deferredLink;
    completionHandler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(link));
  }

  public interface CompletionHandler {
    void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
  }
}
