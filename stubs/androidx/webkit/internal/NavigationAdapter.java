// Stand-in for androidx.webkit's internal navigation adapter: holds the boundary object.
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public class NavigationAdapter {
    public NavigationAdapter(WebViewNavigationBoundaryInterface navigation) {}
}
