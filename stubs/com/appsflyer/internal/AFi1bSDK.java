// Stand-in for AppsFlyer (com.appsflyer.internal.AFi1bSDK): a plain class with only the members this project's code calls.
package com.appsflyer.internal;

public class AFi1bSDK {
}
