package app.dynamiclinks.api

import app.dynamiclinks.DeepLinkResponse
import app.dynamiclinks.Response as Response2
import app.dynamiclinks.ShortUrlResponse
import io.reactivex.Single as Call2

/**
 * The link server's two calls: make a short URL for a link, and resolve a short URL to its link.
 */
interface DynamicLinkService {
    fun postParameters(parameters: LinkedHashMap<String, Any>): Call2<Response2<ShortUrlResponse>>

    fun resolveDeepLink(shortUrl: String): Call2<Response2<DeepLinkResponse>>
}
