// Stand-in for Play In-App Review's ReviewManager. The Play Store app that shows the review dialog
// is not here: a request fails when no Play Store app (com.android.vending) is installed, else it
// completes with a ReviewInfo; a launch completes at once, as the real one does when the dialog is
// not shown.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManager {
  private final Context context;

  ReviewManager(Context context) {
    this.context = context;
  }

  public Task<ReviewInfo> requestReviewFlow() {
    try {
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
    } catch (PackageManager.NameNotFoundException e) {
      return Tasks.forException(new IllegalStateException("Play Store not found", e));
    }
    return Tasks.forResult(new ReviewInfo());
  }

  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
    return Tasks.forResult(null);
  }
}
