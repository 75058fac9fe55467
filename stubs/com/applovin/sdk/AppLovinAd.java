// Stand-in for AppLovin (com.applovin.sdk.AppLovinAd): a plain class with only the members this project's code calls.
package com.applovin.sdk;

public class AppLovinAd {
}
