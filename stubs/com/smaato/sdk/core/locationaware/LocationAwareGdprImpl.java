// Stand-in for Smaato (com.smaato.sdk.core.locationaware.LocationAwareGdprImpl): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
  public static Object checkConsentCountry() { return null; }
}
