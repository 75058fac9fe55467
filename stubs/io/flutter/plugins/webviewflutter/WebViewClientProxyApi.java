// Stand-in for a Flutter plugin (FlutterFire and others) (io.flutter.plugins.webviewflutter.WebViewClientProxyApi): a plain class with only the members this project's code calls.
package io.flutter.plugins.webviewflutter;

public class WebViewClientProxyApi {
  public static class WebViewClientCompatImpl {
    public static Object t(Object... a) { return null; }
  }
  public static class WebViewClientImpl {
    public static Object m(Object... a) { return null; }
    public static Object g(io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientImpl p0, android.webkit.WebView p1, java.lang.String p2) { return null; }
  }
}
