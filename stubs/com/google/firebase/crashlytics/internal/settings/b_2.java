// Stand-in for Firebase (com.google.firebase.crashlytics.internal.settings.b_2): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.settings;

public class b_2 {
  public String b;
  public static java.util.HashMap c(h cacheKeyValues) { return new java.util.HashMap(); }
  public static void a(app.network.HttpGetRequest request, h cacheKeyValues) {}
  public org.json.JSONObject d(Object response) { return null; }
}
