// Stand-in for an AndroidX library (internal member) (androidx.webkit.WebViewCompat): a plain class with only the members this project's code calls.
package androidx.webkit;

public class WebViewCompat {
  public static interface WebMessageListener {
    void onPostMessage(android.webkit.WebView view, WebMessageCompat message, android.net.Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy);
  }
}
