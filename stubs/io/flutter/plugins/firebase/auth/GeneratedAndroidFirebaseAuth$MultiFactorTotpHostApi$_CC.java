// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC {
  public static Object d(Object... a) { return null; }
}
