// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC {
  public static Object f(Object... a) { return null; }
}
