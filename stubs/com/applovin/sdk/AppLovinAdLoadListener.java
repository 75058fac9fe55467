// Stand-in for AppLovin (com.applovin.sdk.AppLovinAdLoadListener): a plain class with only the members this project's code calls.
package com.applovin.sdk;

public class AppLovinAdLoadListener {
}
