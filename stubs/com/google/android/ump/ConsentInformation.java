// Stand-in for UMP's ConsentInformation: the status lives in the app's preferences. An update
// needs consent where the (debug) geography is the EEA, and none elsewhere; obtained consent stays.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every check reads one int from the ump_consent preferences: ads may be requested when it is
 * OBTAINED or NOT_REQUIRED, a form exists when it is REQUIRED or OBTAINED, and reset returns it to
 * UNKNOWN.
 */
public class ConsentInformation {
  private final SharedPreferences prefs;

  ConsentInformation(Context context) {
    prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
    if (getConsentStatus() != ConsentStatus.OBTAINED) {
      boolean eea = params.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
      prefs.edit().putInt("status", eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED).apply();
    }
    success.onConsentInfoUpdateSuccess();
  }

  public int getConsentStatus() {
    return prefs.getInt("status", ConsentStatus.UNKNOWN);
  }

  public boolean canRequestAds() {
    int status = getConsentStatus();
    return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
  }

  public boolean isConsentFormAvailable() {
    int status = getConsentStatus();
    return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
  }

  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return isConsentFormAvailable() ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }

  public void reset() {
    prefs.edit().clear().apply();
  }

  public interface ConsentStatus {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;
  }

  public enum PrivacyOptionsRequirementStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
