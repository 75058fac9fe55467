package flutter.guru.guru_applovin_flutter

import androidx.annotation.Keep
import serialization.SerializedName

@Keep
internal data class SegmentCollectionWrapper(
    @field:SerializedName("segments")
    val segments: List<SegmentWrapper>,
)
