package guru.core.analytics.data.db.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Data class to represent parameter values
 */
@Keep
data class ParamValue(
    @c_2("s") val s: String? = null,
    @c_2("i") val i: Long? = null,
    @c_2("d") val d: Double? = null
)
