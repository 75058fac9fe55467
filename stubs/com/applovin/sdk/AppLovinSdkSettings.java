// Stand-in for the AppLovin SDK's settings: plain values.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each setting as a plain field and each extra parameter in a map that nothing reads.
 */
public class AppLovinSdkSettings {
  private final Map<String, String> extras = new HashMap<>();
  private boolean verboseLogging;
  private String userIdentifier;
  private boolean muted;

  public void setVerboseLogging(boolean verboseLogging) {
    this.verboseLogging = verboseLogging;
  }

  public boolean isVerboseLoggingEnabled() {
    return verboseLogging;
  }

  public String getUserIdentifier() {
    return userIdentifier;
  }

  public void setUserIdentifier(String userIdentifier) {
    this.userIdentifier = userIdentifier;
  }

  public boolean isMuted() {
    return muted;
  }

  public void setMuted(boolean muted) {
    this.muted = muted;
  }

  public void setExtraParameter(String key, String value) {
    extras.put(key, value);
  }
}
