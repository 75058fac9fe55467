// Stand-in for Smaato (com.smaato.sdk.nativead.viewmodel.NativeAdViewModel): a plain class with only the members this project's code calls.
package com.smaato.sdk.nativead.viewmodel;

public class NativeAdViewModel {
  public Object launchPrivacyUrl(Object... a) { return null; }
}
