// Stand-in for AppLovin (com.applovin.impl.sdk.AppLovinError): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk;

public class AppLovinError {
}
