// Stand-in for AppLovin (com.applovin.impl.sdk.network.e): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk.network;

public class e {
}
