// Stand-in for AppLovin (com.applovin.impl.t2_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class t2_2 {
}
