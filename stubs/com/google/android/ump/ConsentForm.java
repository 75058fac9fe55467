// Stand-in for UMP's ConsentForm: with no user to answer, showing it dismisses it.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
  public void show(Activity activity, OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
