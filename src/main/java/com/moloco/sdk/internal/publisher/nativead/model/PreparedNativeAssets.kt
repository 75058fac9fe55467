/*
 * Groups assets ready for rendering into per-kind insertion-ordered maps keyed by asset id,
 * alongside a list of assets that could not be prepared.
 */
package com.moloco.sdk.internal.publisher.nativead.model

import android.net.Uri

/**
 * Native ad assets prepared for rendering, keyed by asset id.
 */
data class PreparedNativeAssets(
    val data: LinkedHashMap<Int, AssetEntry.Text>,
    val images: LinkedHashMap<Int, AssetEntry.Image>,
    val titles: LinkedHashMap<Int, AssetEntry.Text>,
    val videos: LinkedHashMap<Int, AssetEntry.Video>,
    val failedAssets: ArrayList<FailedAsset>
) {
    /**
     * Computed once on first access, so later map changes are not seen; as a set union, an id in
     * two maps counts once, e.g. data {1} and titles {1, 2} give {1, 2}.
     */
    val assetIds: Lazy<Set<Int>> = lazy { data.keys + images.keys + titles.keys + videos.keys }

    /**
     * Reads only the data map, so a title id returns null here.
     */
    fun getText(assetId: Int): String? = data[assetId]?.text
    fun getImageUri(assetId: Int): Uri? = images[assetId]?.uri
}
