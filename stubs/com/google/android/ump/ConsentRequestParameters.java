// Stand-in for UMP's ConsentRequestParameters: the debug settings of a request.
package com.google.android.ump;

/**
 * Hands on the debug geography, or DISABLED when no debug settings were set.
 */
public class ConsentRequestParameters {
  private final ConsentDebugSettings debugSettings;

  private ConsentRequestParameters(ConsentDebugSettings debugSettings) {
    this.debugSettings = debugSettings;
  }

  int getDebugGeography() {
    return debugSettings == null ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED : debugSettings.geography;
  }

  public static class Builder {
    private ConsentDebugSettings debugSettings;

    public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
      this.debugSettings = debugSettings;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(debugSettings);
    }
  }
}
