// Stand-in for Facebook SDK (com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager): a plain class with only the members this project's code calls.
package com.facebook.appevents.ondeviceprocessing;

public class OnDeviceProcessingManager {
  public static Object b(java.lang.String p0, com.facebook.appevents.AppEvent p1) { return null; }
}
