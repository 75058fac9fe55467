// Stand-in for webview_flutter's Pigeon API class (not served): only the reply helpers that the merged adapters call; they do nothing.
package io.flutter.plugins.webviewflutter;

public class PigeonApiWebChromeClient {
    public static void b(Object reply, Object callback) {}
    public static void c(Object reply, Object callback) {}
    public static void h(Object reply, Object callback) {}
}
