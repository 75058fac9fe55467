// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.auth;

public class FlutterFirebaseAuthPlugin {
  public static Object a(Object... a) { return null; }
  public static Object s(Object... a) { return null; }
}
