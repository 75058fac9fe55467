// Stand-in for AppLovin (com.applovin.impl.adview.g_2): a plain class with only the members this project's code calls.
package com.applovin.impl.adview;

public class g_2 {
}
