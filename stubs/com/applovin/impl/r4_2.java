// Stand-in for AppLovin (com.applovin.impl.r4_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class r4_2 {
}
