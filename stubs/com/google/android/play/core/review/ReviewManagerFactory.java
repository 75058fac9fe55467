// Stand-in for Play In-App Review's factory. The real library binds to the Play Store app's review
// service, which is not on this device; see ReviewManager.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
  public static ReviewManager create(Context context) {
    return new ReviewManager(context.getApplicationContext());
  }
}
