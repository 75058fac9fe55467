// Stand-in for Vungle (com.vungle.ads.internal.downloader.AssetDownloadListener): a plain class with only the members this project's code calls.
package com.vungle.ads.internal.downloader;

public class AssetDownloadListener {
}
