package app.dynamiclinks

import com.google.gson.annotations.SerializedName as c_2

/**
 * Gson-mapped body for the JSON short_url field; null when absent.
 */
data class ShortUrlResponse(
    @c_2("short_url")
    val shortUrl: String? = null
)
