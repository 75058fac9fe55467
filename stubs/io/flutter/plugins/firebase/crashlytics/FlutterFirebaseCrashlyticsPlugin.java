// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterFirebaseCrashlyticsPlugin {
  public static Object e(Object... a) { return null; }
  public static Object h(Object... a) { return null; }
  public static Object i(Object... a) { return null; }
}
