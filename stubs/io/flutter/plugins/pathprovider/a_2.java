// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.pathprovider.a_2): a plain class with only the members this project's code calls.
package io.flutter.plugins.pathprovider;

public class a_2 {
  public static void h(Object api, Object message, Object reply) {}
  public static void g(Object api, Object message, Object reply) {}
}
