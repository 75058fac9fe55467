// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.firestore;

public class FlutterFirebaseFirestorePlugin {
  public static Object c(Object... a) { return null; }
  public static Object o(Object... a) { return null; }
  public static Object q(Object... a) { return null; }
}
