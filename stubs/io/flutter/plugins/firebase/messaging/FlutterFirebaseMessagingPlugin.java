// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.messaging;

public class FlutterFirebaseMessagingPlugin {
  public static Object e(Object... a) { return null; }
  public static Object k(Object... a) { return null; }
}
