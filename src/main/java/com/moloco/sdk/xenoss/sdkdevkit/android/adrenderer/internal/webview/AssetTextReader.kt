/*
 * Reads a whole bundled asset file as text and closes the stream after reading.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context

class AssetTextReader(private val context: Context) {
    fun readAsset(fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
