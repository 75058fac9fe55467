// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.firebaseremoteconfig;

public class FirebaseRemoteConfigPlugin {
  public static Object b(Object... a) { return null; }
  public static Object c(Object... a) { return null; }
  public static Object d(Object... a) { return null; }
}
