/*
 * Blocks outgoing calls until the app's identity headers and secret key are set, answering with a
 * local error response instead of reaching the network. Exceptions from later links in the chain
 * are turned into the same kind of response.
 */
package app.dynamiclinks.api

import app.config.AppConfig
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AppCheckInterceptor : Interceptor {

    companion object {
        /**
         * Builds a local response with status 1, which is outside the 2xx range, so isSuccessful
         * is false. The body carries code -1 and the exception message in the API's JSON shape.
         */
        fun errorResponse(e: Exception, request: Request): Response {
            val errMsg = "{\"code\": -1, \"message\": \"${e.message}\", \"data\": null}"
            return Response.Builder()
                    .code(1)
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message(e.message.toString())
                    .body(errMsg.toResponseBody())
                    .build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests only go out once app id, device id and secret key are all configured
        val (isValid, errorMsg) = when {
            AppConfig.getAppHeaders()["X-APP-ID"].isNullOrBlank() ->
                false to "AppId not set or empty"
            AppConfig.getAppHeaders()["X-DEVICE-ID"].isNullOrBlank() ->
                false to "DeviceId not set or empty"
            AppConfig.secretKeySubject.value.orEmpty()["secret_key"].isNullOrBlank() ->
                false to "SecretKey not set or empty"
            else -> true to null
        }

        return try {
            if (isValid) {
                chain.proceed(request)
            } else {
                val e = IllegalArgumentException(errorMsg ?: "unknow error")
                errorResponse(e, request)
            }
        } catch (e: Exception) {
            errorResponse(e, request)
        }
    }
}
