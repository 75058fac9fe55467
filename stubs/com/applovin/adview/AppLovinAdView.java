// Stand-in for AppLovin (com.applovin.adview.AppLovinAdView): a plain class with only the members this project's code calls.
package com.applovin.adview;

public class AppLovinAdView {
}
