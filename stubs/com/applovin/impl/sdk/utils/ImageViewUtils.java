// Stand-in for AppLovin (com.applovin.impl.sdk.utils.ImageViewUtils): a plain class with only the members this project's code calls.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
  public static Object c(Object... a) { return null; }
}
