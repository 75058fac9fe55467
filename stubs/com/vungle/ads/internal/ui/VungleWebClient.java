// Stand-in for Vungle (com.vungle.ads.internal.ui.VungleWebClient): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.ui;

public class VungleWebClient {
  public static Object c(com.vungle.ads.internal.ui.VungleWebClient p0, android.os.Handler p1, android.webkit.WebView p2) { return null; }
}
