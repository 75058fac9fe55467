/*
 * Signs request parameters with RequestSigner and forwards them to DynamicLinkApi, which must be
 * assigned to api before either method is called.
 */
package app.dynamiclinks.api

import util.GsonProvider
import util.RequestSigner
import app.dynamiclinks.DeepLinkResponse
import app.dynamiclinks.Response as Response2
import app.dynamiclinks.ShortUrlResponse
import io.reactivex.Single as Call2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DynamicLinkRepository : DynamicLinkService {

    lateinit var api: DynamicLinkApi

    override fun postParameters(parameters: LinkedHashMap<String, Any>): Call2<Response2<ShortUrlResponse>> {
        // The signature is computed over the parameters without sig, and sig is then added to a
        // copy, leaving the caller's map unchanged. The copy keeps insertion order for Gson.
        val modifiable = parameters.toMutableMap()
        val sig = RequestSigner.sign(parameters)
        modifiable["sig"] = sig
        val json = GsonProvider.gson.value.toJson(modifiable)
        val body = json.toRequestBody("application/json".toMediaTypeOrNull())
        return api.generateShortUrl(body)
    }

    override fun resolveDeepLink(shortUrl: String): Call2<Response2<DeepLinkResponse>> {
        // The signed map holds short_url then ts, the same values sent as query parameters; ts is
        // in epoch milliseconds.
        val ts = System.currentTimeMillis()
        val parameters = LinkedHashMap<String, Any>()
        parameters["short_url"] = shortUrl
        parameters["ts"] = ts
        val sig = RequestSigner.sign(parameters)
        return api.getDeepLink(shortUrl, ts, sig)
    }
}
