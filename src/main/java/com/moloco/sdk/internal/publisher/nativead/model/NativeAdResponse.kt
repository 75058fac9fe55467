/*
 * Holds a native ad as plain values: typed assets, an optional click link, impression tracker URLs
 * and event trackers. AssetParser builds the asset and event tracker lists from JSON arrays, and
 * each asset subclass adds exactly one string payload to the shared id and required flag.
 */
package com.moloco.sdk.internal.publisher.nativead.model

/**
 * Native ad model parsed from JSON.
 * Example: assets[] with JSON { "id": 1, "title": { "text": "..." } },
 */
class NativeAdResponse(
    val assets: List<Asset>,
    val link: Link?,
    val impressionTrackerUrls: List<String>,
    val eventTrackers: List<EventTracker>
) {
    /**
     * Subclasses differ only in their payload: title text, image URL, data value or VAST tag;
     * required is true only when the JSON gave required as 1.
     */
    abstract class Asset(
        val id: Int,
        val required: Boolean
    ) {
        class TitleAsset(
            id: Int,
            val text: String,
            required: Boolean
        ) : Asset(id, required)

        class ImageAsset(
            id: Int,
            val url: String,
            required: Boolean
        ) : Asset(id, required)

        class DataAsset(
            id: Int,
            val value: String,
            required: Boolean
        ) : Asset(id, required)

        class VideoAsset(
            id: Int,
            val vastTag: String,
            required: Boolean
        ) : Asset(id, required)
    }

    class Link(
        val url: String,
        val clickTrackerUrls: List<String>
    )

    /**
     * event and method stay raw integers as read from JSON; url is null when the tracker object
     * has no url key.
     */
    class EventTracker(
        val event: Int,
        val method: Int,
        val url: String?
    )
}
