// Stand-in for Smaato (com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
  public Object fetchGAIDandTrackingEnabled(Object... a) { return null; }
}
