// Stand-in for AppLovin (com.applovin.impl.s2_2): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class s2_2 {
}
