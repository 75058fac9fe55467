// Stand-in for AppLovin (com.applovin.adview.AppLovinAdViewEventListener): a plain class with only the members this project's code calls.
package com.applovin.adview;

public class AppLovinAdViewEventListener {
}
