// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.auth;

public class FlutterFirebaseAuthUser {
  public static Object m(Object... a) { return null; }
}
