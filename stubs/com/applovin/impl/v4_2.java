// Stand-in for an obfuscated AppLovin internal type that a merged dispatcher casts to.
package com.applovin.impl;

public class v4_2 {
}
