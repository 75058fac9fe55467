package app.dynamiclinks

import com.google.gson.annotations.SerializedName as c_2

/**
 * Generic Gson-mapped envelope whose data field is typed R; absent fields keep defaults.
 */
data class Response<R>(
    @c_2("code") val code: Int = 0,
    @c_2("message") val message: String = "",
    @c_2("data") val data: R? = null
)
