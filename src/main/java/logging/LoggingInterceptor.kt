package logging

import guru.core.analytics.data.api.logging.Level
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and response line under the builder's tags when level is not NONE. bodyLines
 * is logType under the name GoogleDns's LoggerConfig uses.
 */
class LoggingInterceptor(private val builder: Builder) : Interceptor {
    class Builder {
        var level = Level.NONE
        var logType = 0
        var bodyLines by ::logType
        var requestTag = ""
        var responseTag = ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (builder.level == Level.NONE) return chain.proceed(request)
        Timber.tag(builder.requestTag).d("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Timber.tag(builder.responseTag).d("<-- ${response.code} ${request.url}")
        return response
    }

    companion object {
        fun LoggerConfig() = Builder()
    }
}
