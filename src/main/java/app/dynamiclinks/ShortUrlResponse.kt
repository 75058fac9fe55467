package app.dynamiclinks

import c3.c_2

/**
 * shortUrl defaults to null, so callers must handle a missing value.
 */
data class ShortUrlResponse(
    @c_2("short_url")
    val shortUrl: String? = null
)
