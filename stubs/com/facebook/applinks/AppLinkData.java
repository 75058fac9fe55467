// Stand-in for the Facebook SDK's AppLinkData (the Facebook service is not rebuilt): a deferred
// app link fetch that answers, as Facebook does for an install that came from no ad, with no link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
  private final Uri targetUri;

  private AppLinkData(Uri targetUri) {
    this.targetUri = targetUri;
  }

  public Uri getTargetUri() {
    return targetUri;
  }

  public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
    completionHandler.onDeferredAppLinkDataFetched(null);
  }

  public interface CompletionHandler {
    void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
  }
}
