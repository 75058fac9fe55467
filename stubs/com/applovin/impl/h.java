// Stand-in for AppLovin (com.applovin.impl.h): a plain class with only the members this project's code calls.
package com.applovin.impl;

public class h {
}
