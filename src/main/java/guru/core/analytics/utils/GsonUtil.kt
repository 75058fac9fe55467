package guru.core.analytics.utils

import com.google.gson.Gson

/** The library's one Gson instance, under the names its callers use. */
object GsonUtil {
    @get:JvmName("gson")
    val gson: Gson = Gson()

    fun get() = gson
    fun getGson() = gson
    fun getInstance() = gson
}
