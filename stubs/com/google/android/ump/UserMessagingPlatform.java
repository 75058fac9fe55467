// Stand-in for Google's User Messaging Platform (the consent service is not rebuilt): consent
// information per application, kept in its preferences. A form "shown" here has no user to
// answer it: it is dismissed and the consent status stays as it was.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
  public static ConsentInformation getConsentInformation(Context context) {
    return new ConsentInformation(context);
  }

  public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
    if (getConsentInformation(context).isConsentFormAvailable()) {
      success.onConsentFormLoadSuccess(new ConsentForm());
    } else {
      failure.onConsentFormLoadFailure(new FormError(1, "No available form"));
    }
  }

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
  }
}
