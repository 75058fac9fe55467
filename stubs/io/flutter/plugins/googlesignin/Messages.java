// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.googlesignin.Messages): a plain class with only the members this project's code calls.
package io.flutter.plugins.googlesignin;

public class Messages {
  public static class GoogleSignInApi {
    public static Object b(Object... a) { return null; }
  }
}
