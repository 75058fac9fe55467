// Stand-in for AppLovin (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdEventListener {
}
