// Stand-in for Smaato (com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications): a plain class with only the members this project's code calls.
package com.smaato.sdk.interstitial.viewmodel;

public class EventListenerNotifications {
  public static Object f(Object... a) { return null; }
  public static Object n(Object... a) { return null; }
}
