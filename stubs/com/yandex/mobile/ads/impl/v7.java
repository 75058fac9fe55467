// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.v7): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class v7 {
}
