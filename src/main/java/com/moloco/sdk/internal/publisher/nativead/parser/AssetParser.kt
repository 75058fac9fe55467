/*
 * Turns asset and event tracker JSON arrays into model lists. A null array gives an empty list.
 * Asset entries without an id, or without any recognized asset object, are skipped. A missing
 * mandatory key, a non-object entry or a wrongly typed value throws JSONException and aborts the
 * whole call.
 */
package com.moloco.sdk.internal.publisher.nativead.parser

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdResponse
import org.json.JSONArray

internal object AssetParser {

    fun parseAssets(json: JSONArray?): List<NativeAdResponse.Asset> {
        if (json == null) return emptyList()
        val out = mutableListOf<NativeAdResponse.Asset>()
        for (i in 0 until json.length()) {
            val obj = json.getJSONObject(i)
            // Dropped without error, unlike a bad value inside the entry.
            if (!obj.has("id")) continue
            val id = obj.getInt("id")
            // Default to not required when missing
            val required = obj.optInt("required", 0) == 1

            // Optional numeric fields are read only so that malformed values fail parsing
            val parsed = obj.optJSONObject("title")?.let { t ->
                val text = t.getString("text")
                if (t.has("len")) t.getInt("len")
                NativeAdResponse.Asset.TitleAsset(id, text, required)
            } ?: obj.optJSONObject("img")?.let { i ->
                if (i.has("type")) i.getInt("type")
                // url is mandatory, while w and h are optional; a missing url throws instead of
                // skipping the asset.
                val url = i.getString("url")
                if (i.has("w")) i.getInt("w")
                if (i.has("h")) i.getInt("h")
                NativeAdResponse.Asset.ImageAsset(id, url, required)
            } ?: obj.optJSONObject("video")?.let { v ->
                NativeAdResponse.Asset.VideoAsset(id, v.getString("vasttag"), required)
            } ?: obj.optJSONObject("data")?.let { d ->
                if (d.has("type")) d.getInt("type")
                if (d.has("len")) d.getInt("len")
                NativeAdResponse.Asset.DataAsset(id, d.getString("value"), required)
            }

            // The elvis chain tries title, img, video, then data and stops at the first present
            // object, so an entry with both img and data becomes an ImageAsset; parsed is null
            // only when none is present.
            parsed?.let { out.add(it) }
        }
        return out
    }

    fun parseEventTrackers(json: JSONArray?): List<NativeAdResponse.EventTracker> {
        if (json == null) return emptyList()
        val out = mutableListOf<NativeAdResponse.EventTracker>()
        for (i in 0 until json.length()) {
            // Every entry must be an object with integer event and method, or the whole list
            // fails.
            val obj = json.getJSONObject(i)
            out.add(
                NativeAdResponse.EventTracker(
                    event = obj.getInt("event"),
                    method = obj.getInt("method"),
                    url = if (obj.has("url")) obj.getString("url") else null
                )
            )
        }
        return out
    }
}
