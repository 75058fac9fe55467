// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.dynamiclinks;

public class FlutterFirebaseDynamicLinksPlugin {
  public static Object a(Object... a) { return null; }
}
