// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
  public static class FirebaseCoreHostApi {
    public static Object d(Object... a) { return null; }
    public static Object c(Object... a) { return null; }
  }
  public static class VoidResult {
  }
}
