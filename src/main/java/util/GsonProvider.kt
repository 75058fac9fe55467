package util

import com.google.gson.Gson

/**
 * The Gson instance shared by the dynamic-link API client, made on first use.
 */
object GsonProvider {
    val gson: Lazy<Gson> = lazy { Gson() }
}
