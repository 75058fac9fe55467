// Stand-in for Unity Ads' HTTP client provider (not served): only the type a merged branch names.
package com.unity3d.ads.core.domain;

public interface HttpClientProvider {}
