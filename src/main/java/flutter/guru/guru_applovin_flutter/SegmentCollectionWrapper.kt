/*
 * Gson model for a JSON object holding a "segments" array, plus one shared Gson instance.
 */
package flutter.guru.guru_applovin_flutter

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
internal data class SegmentCollectionWrapper(
    @field:SerializedName("segments")
    val segments: List<SegmentWrapper>,
)

internal val gson = Gson()
