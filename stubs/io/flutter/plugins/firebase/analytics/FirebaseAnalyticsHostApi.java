// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi): a plain class with only the members this project's code calls.
package io.flutter.plugins.firebase.analytics;

public class FirebaseAnalyticsHostApi {
  public static Object r(io.flutter.plugin.common.BasicMessageChannel.Reply<Object> reply, kotlin.Result<?> result) { return null; }
  public static class Companion {
    public static Object c(io.flutter.plugin.common.BasicMessageChannel.Reply<Object> reply, kotlin.Result<?> result) { return null; }
    public static Object a(Object... a) { return null; }
    public static Object d(Object... a) { return null; }
  }
}
