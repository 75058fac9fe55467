// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.impl.sc): a plain class with only the members this project's code calls.
package com.yandex.mobile.ads.impl;

public class sc {
}
