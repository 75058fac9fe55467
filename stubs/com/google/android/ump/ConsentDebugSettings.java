// Stand-in for UMP's ConsentDebugSettings: a debug geography and test device ids.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a debug geography and test device ids, but ConsentRequestParameters reads only the
 * geography.
 */
public class ConsentDebugSettings {
  final int geography;
  final List<String> testDeviceIds;

  private ConsentDebugSettings(int geography, List<String> testDeviceIds) {
    this.geography = geography;
    this.testDeviceIds = testDeviceIds;
  }

  public interface DebugGeography {
    int DEBUG_GEOGRAPHY_DISABLED = 0;
    int DEBUG_GEOGRAPHY_EEA = 1;
    int DEBUG_GEOGRAPHY_NOT_EEA = 2;
  }

  public static class Builder {
    private int geography;
    private final List<String> testDeviceIds = new ArrayList<>();

    public Builder(Context context) {
    }

    public Builder setDebugGeography(int geography) {
      this.geography = geography;
      return this;
    }

    public Builder addTestDeviceHashedId(String id) {
      testDeviceIds.add(id);
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(geography, testDeviceIds);
    }
  }
}
