// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.core;

public class FlutterFirebaseCorePlugin {
  public static Object c(Object... a) { return null; }
  public static Object f(Object... a) { return null; }
  public static Object b(Object... a) { return null; }
  public static Object a(java.lang.String p0, java.lang.Boolean p1, com.google.android.gms.tasks.TaskCompletionSource p2) { return null; }
}
