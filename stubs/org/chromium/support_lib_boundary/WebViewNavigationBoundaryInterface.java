// Stand-in for the WebView support library's navigation boundary interface.
package org.chromium.support_lib_boundary;

public interface WebViewNavigationBoundaryInterface {}
