// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.googlesignin.GoogleSignInPlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.googlesignin;

public class GoogleSignInPlugin {
  public static class Delegate {
    public static Object c(Object... a) { return null; }
  }
}
