// Stand-in for Unity Ads (com.unity3d.services.core.webview.bridge.WebViewBridgeInterface): a plain class with only the members this project's code calls.
package com.unity3d.services.core.webview.bridge;

public class WebViewBridgeInterface {
  public void onHandleInvocation(android.webkit.WebView view, androidx.webkit.WebMessageCompat message, android.net.Uri sourceOrigin, boolean isMainFrame, androidx.webkit.JavaScriptReplyProxy replyProxy) {}
}
