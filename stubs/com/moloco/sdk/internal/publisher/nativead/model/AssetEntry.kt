// Stand-in for the Moloco SDK's prepared native-ad asset entries (not served); only the members
// PreparedNativeAssets reads.
package com.moloco.sdk.internal.publisher.nativead.model

import android.net.Uri

sealed class AssetEntry {
    class Text(val text: String) : AssetEntry()
    class Image(val uri: Uri) : AssetEntry()
    class Video : AssetEntry()
}

class FailedAsset
