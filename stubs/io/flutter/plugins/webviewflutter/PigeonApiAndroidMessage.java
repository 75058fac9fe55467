// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage): a plain class with only the members this project's code calls.
package io.flutter.plugins.webviewflutter;

public class PigeonApiAndroidMessage {
  public static Object a(Object... a) { return null; }
}
