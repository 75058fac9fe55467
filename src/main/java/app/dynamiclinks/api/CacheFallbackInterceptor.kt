/*
 * Switches requests to cache-only reads when the device has no usable network, and gives online
 * responses a default five-minute cache lifetime. Connectivity is read from the context's
 * ConnectivityManager on every request. That one result decides both the request header and how
 * the response is rewritten. Any exception from the chain becomes a status-1 response with a JSON
 * error body.
 */
package app.dynamiclinks.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class CacheFallbackInterceptor(private val context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Counts as online only when the active network reports Wi-Fi, cellular or Ethernet
            // transport. A null context, no active network or missing capabilities all mean
            // offline.
            val hasNetwork = cm?.activeNetwork?.let {
                val networkCapabilities = cm.getNetworkCapabilities(it)
                when {
                    networkCapabilities == null -> false
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: false
            // Offline: the request asks the client's cache alone, for data up to 4 weeks old.
            // max-stale is four weeks in seconds: 4*7*24*60*60 = 2,419,200.
            val request = if (hasNetwork) chain.request() else chain.request().newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=${4 * 7 * 24 * 60 * 60}")
                    .build()
            val response = chain.proceed(request)
            val containsCacheControlKey = response.headers.names().contains("Cache-Control")
            // A Cache-Control header already on the response is kept as is, so the five-minute
            // default below applies only when the response carries none.
            if (containsCacheControlKey) {
                return response.newBuilder().build()
            }
            // Online: cache for 5 minutes
            if (hasNetwork) {
                response.newBuilder()
                        .header("Cache-Control", "public, max-age=300")
                        .build()
            } else {
                response
            }
        } catch (e: Exception) {
            val request = chain.request()
            // JSONObject.quote escapes the message, so the body stays valid JSON even when the
            // text contains quotes or backslashes.
            val errMsg = "{\"code\": -1, \"msg\": ${JSONObject.quote(e.message.toString())}, \"data\": null}"
            Response.Builder()
                    .code(1)
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message(e.message.toString())
                    .body(errMsg.toResponseBody())
                    .build()
        }
    }
}
