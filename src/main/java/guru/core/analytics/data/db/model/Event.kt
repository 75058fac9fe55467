/*
 * An immutable record of one event that Gson maps to JSON keys. info, param and properties may be
 * null, and @Keep protects the class from shrinking.
 */
package guru.core.analytics.data.db.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Event(
    @c_2("timestamp")
    val timestamp:Long,
    @c_2("event")
    val event:String,
    @c_2("info")
    val info: Map<String, String>?,
    @c_2("param")
    val param: Map<String, Any>?,
    @c_2("properties")
    val properties: Map<String, String>?,
    @c_2("eventId")
    val eventId:String

)
