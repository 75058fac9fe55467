/*
 * Stamps each request with the configured app headers and an encoded device-info header, sends it,
 * and uses the round trip to track the lowest latency seen in DynamicLinksClient.bestLatency.
 * Successful bodies are read fully into memory and rewrapped. Unsuccessful responses go through
 * DynamicLinksClient.toErrorResponse, and exceptions become a status-1 response with a JSON error
 * body.
 */
package app.dynamiclinks.api

import android.os.SystemClock
import app.config.AppConfig
import java.net.URLEncoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class DeviceInfoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = SystemClock.elapsedRealtime()

        val sb = request.newBuilder()
        // addHeader appends, so a header already present on the request gains a second value
        // rather than being replaced.
        AppConfig.getAppHeaders().forEach {
            sb.addHeader(it.key, it.value)
        }

        val headersList = AppConfig.headersSubject.value ?: hashMapOf()
        // Each entry becomes key=value, with the value URL-encoded and null turned into an empty
        // string, and entries are joined by semicolons. For example, os "android 14" and lang null
        // give "os=android+14;lang=". Keys are not encoded.
        val deviceInfo = headersList.map {
            val encodeValue = it.value ?: ""
            if (Charset.isSupported("UTF-8")) {
                "${it.key}=${URLEncoder.encode(encodeValue, "UTF-8")}"
            } else {
                @Suppress("DEPRECATION")
                "${it.key}=${URLEncoder.encode(encodeValue)}"
            }
        }.joinToString(";")
        sb.addHeader("X-DEVICE-INFO", deviceInfo)

        val nRequest = sb.build()

        return try {
            val response = chain.proceed(nRequest)
            // Half of the round trip is taken as the one-way latency
            val latency = (SystemClock.elapsedRealtime() - startTime) / 2
            val headers = response.headers
            // Locks on DynamicLinksClient because bestLatency is shared by concurrent calls. A
            // sample replaces it only when lower and only when the response has a parseable Date
            // header. For example, a 240 ms round trip gives 120, which replaces a previous best
            // of 150.
            synchronized(DynamicLinksClient) {
                if (headers != null && latency < DynamicLinksClient.bestLatency) {
                    val serverTime = headers.getDate("Date")

                    serverTime?.time?.let { time ->
                        val bestServerTime = time + SystemClock.elapsedRealtime() - latency
                        DynamicLinksClient.bestLatency = latency
                    }
                }
            }

            if (response.isSuccessful) {
                // string() consumes the original body, so a new body with the same content type is
                // built from the text before the response is returned.
                val bodyString = response.body?.string()

                val body = if (bodyString != null) {
                    bodyString.toResponseBody(response.body?.contentType())
                } else {
                    null
                }

                response.newBuilder()
                        .body(body)
                        .build()
            } else {
                DynamicLinksClient.toErrorResponse(response)
            }
        } catch (e: Exception) {
            val errMsg = "{\"code\": -1, \"msg\": ${JSONObject.quote(e.message.toString())}, \"data\": null}"
            Response.Builder()
                    .code(1)
                    .request(nRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .message(e.message.toString())
                    .body(errMsg.toResponseBody())
                    .build()
        }
    }
}
