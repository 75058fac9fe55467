// Stand-in for Vungle (com.vungle.ads.internal.downloader.AssetDownloader): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
  public static Object a(Object... a) { return null; }
}
