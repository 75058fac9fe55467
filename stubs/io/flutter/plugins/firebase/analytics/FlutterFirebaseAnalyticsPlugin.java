// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.analytics;

public class FlutterFirebaseAnalyticsPlugin {
  public static Object d(Object... a) { return null; }
  public static Object n(Object... a) { return null; }
  public static Object v(com.google.android.gms.tasks.TaskCompletionSource p0, io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin p1) { return null; }
}
