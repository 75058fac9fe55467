// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth {
  public static class MultiFactorTotpHostApi {
  }
  public static class FirebaseAuthUserHostApi {
    public static Object h(Object... a) { return null; }
    public static Object c(Object... a) { return null; }
  }
  public static interface Result <T> {
  }
  public static class VoidResult {
  }
  public static class MultiFactorUserHostApi {
    public static Object b(Object... a) { return null; }
  }
  public static class MultiFactorTotpSecretHostApi {
    public static Object c(Object... a) { return null; }
  }
}
