package app.dynamiclinks

import com.google.gson.annotations.SerializedName as c_2

/**
 * Gson-mapped body for the JSON deep_link field; null when absent.
 */
data class DeepLinkResponse(
    @c_2("deep_link")
    val deepLink: String? = null
)
