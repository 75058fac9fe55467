// Stand-in for Unity Ads (com.unity3d.services.banners.BannerView): a plain class with only the members this project's code calls.
package com.unity3d.services.banners;

public class BannerView {
  public static Object a(com.unity3d.services.banners.BannerView p0) { return null; }
}
