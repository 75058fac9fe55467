// Stand-in for WebView support library (org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface): a plain class with only the members this project's code calls.
package org.chromium.support_lib_boundary;

public class WebViewRendererBoundaryInterface {
}
