/*
 * Checks AssetParser on JSON arrays. Assets come back in input order with their ids, an entry
 * without an id is dropped, and each asset kind exposes its own field. For event trackers, a
 * missing url is kept as null.
 */
package com.moloco.sdk.internal.publisher.nativead.parser

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdResponse.Asset
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetParserTest {
    @Test
    fun parsesNativeAssetsAndSkipsEntriesWithoutId() {
        // The third entry has no id, so four of the five entries remain. That is why assets[2] is
        // the data asset and not the id-less title.
        val assets = AssetParser.parseAssets(JSONArray("""[
            {"id": 1, "required": 1, "title": {"text": "Play now", "len": 25}},
            {"id": 2, "img": {"type": 3, "url": "https://ads.test/i.png", "w": 300, "h": 250}},
            {"title": {"text": "no id"}},
            {"id": 3, "data": {"type": 2, "value": "Best sudoku"}},
            {"id": 4, "video": {"vasttag": "<VAST/>"}}
        ]"""))

        assertEquals(listOf(1, 2, 3, 4), assets.map { it.id })
        val title = assets[0] as Asset.TitleAsset
        assertEquals("Play now", title.text)
        assertTrue(title.required)
        assertEquals("https://ads.test/i.png", (assets[1] as Asset.ImageAsset).url)
        // A missing required field parses as false, while required 1 in the first entry gives
        // true.
        assertEquals(false, assets[1].required)
        assertEquals("Best sudoku", (assets[2] as Asset.DataAsset).value)
        assertEquals("<VAST/>", (assets[3] as Asset.VideoAsset).vastTag)

        val trackers = AssetParser.parseEventTrackers(
            JSONArray("""[{"event": 1, "method": 1, "url": "https://t.test/i"}, {"event": 2, "method": 2}]""")
        )
        assertEquals("https://t.test/i", trackers[0].url)
        assertEquals(2, trackers[1].method)
        assertNull(trackers[1].url)
    }
}
