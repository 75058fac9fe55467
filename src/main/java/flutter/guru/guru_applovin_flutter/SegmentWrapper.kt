/*
 * Gson model of one segment: an integer key "k" with integer values "v".
 */
package flutter.guru.guru_applovin_flutter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SegmentWrapper(
    @field:SerializedName("k")
    val key:    Int,
    @field:SerializedName("v")
    val values: List<Int> = emptyList(),
)
