// Stand-in for webview_flutter's Pigeon API class (not served): only the reply helper that the merged adapters call; it does nothing.
package io.flutter.plugins.webviewflutter;

public class PigeonApiPermissionRequest {
    public static void a(Object reply, Object callback) {}
}
