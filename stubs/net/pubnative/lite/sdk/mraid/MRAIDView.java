// Plain stand-in for PubNative's MRAID ad view (ad SDK, not served): the members its runnables
// call, doing nothing.
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    public static void h(MRAIDView view) {
    }

    public void fireStateChangeEvent() {
    }

    public static void c(MRAIDView view) {
    }

    public static void d(MRAIDView view) {
    }

    public static void f(MRAIDView view) {
    }

    public static void k(String value) {
    }

    public void close() {
    }

    public static class MRAIDWebViewClient {
        public static void a(MRAIDWebViewClient client) {
        }

        public static void b(MRAIDView view) {
        }
    }
}
