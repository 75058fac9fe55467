/*
 * Builds the Retrofit services for dynamic links and for DNS lookups, and holds process-wide state
 * shared with the interceptors. The links client runs AppCheckInterceptor,
 * CacheFallbackInterceptor and DeviceInfoInterceptor in that order. So missing configuration is
 * rejected before connectivity is checked or device headers are added. DeviceInfoInterceptor
 * writes bestLatency under this object's lock and uses toErrorResponse for unsuccessful responses.
 * debug and the base-URL property are read when a service is built, so later changes leave
 * existing services as they are.
 */
package app.dynamiclinks.api

import android.content.Context
import util.GsonProvider
import guru.core.analytics.data.api.dns.CustomDns
import guru.core.analytics.data.api.dns.DnsApi
import guru.core.analytics.data.api.logging.Level
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import logging.LoggingInterceptor as LoggingInterceptor2

object DynamicLinksClient {

    var debug = false

    @Volatile
    var repository: DynamicLinkRepository? = null

    @Volatile
    var dnsService: DnsApi? = null

    /**
     * Starts at Long.MAX_VALUE, so the first measured latency always becomes the best.
     * DeviceInfoInterceptor updates it inside synchronized(DynamicLinksClient).
     */
    var bestLatency = Long.MAX_VALUE

    fun getApiService(context: Context): DynamicLinkApi {
        // Under this object's lock, returns the api held by repository when one is set. Otherwise
        // a new service is built and returned without being stored here.
        return synchronized(this) {
            repository?.api ?: run {
                createApiService(context)
            }
        }
    }

    fun createApiService(context: Context): DynamicLinkApi {
        // The setting guru.dynamiclink.baseUrl, when given, points the client at another server.
        val linksUrl = System.getProperty("guru.dynamiclink.baseUrl") ?: if (debug) {
            "https://test.dynamiclinks.example"
        } else {
            "https://dynamiclinks.example"
        }
        val retrofit = Retrofit.Builder()
                .baseUrl(linksUrl)
                .client(
                        OkHttpClient.Builder()
                                .dispatcher(Dispatcher().apply {
                                    // At most 128 requests run at once overall and 10 per host;
                                    // further calls wait in the dispatcher queue.
                                    maxRequests = 128
                                    maxRequestsPerHost = 10
                                })
                                .dns(CustomDns(context, null))
                                .cache(Cache(File(context.cacheDir, "dynamic_links"), 10L * 1024 * 1024))
                                .connectTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .addInterceptor(AppCheckInterceptor())
                                .addInterceptor(CacheFallbackInterceptor(context))
                                .addInterceptor(DeviceInfoInterceptor())
                                .also {
                                    if (debug) {
                                        it.addInterceptor(createLoggingInterceptor())
                                    }
                                }
                                .build()
                )
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson.value))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build()
        return retrofit.create(DynamicLinkApi::class.java)
    }

    fun createDnsService(context: Context): DnsApi {
        // A separate client with its own 10 MB cache directory. It has the cache fallback but no
        // app-check or device-info interceptors, and it logs regardless of debug.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://dns.google.com/")
                .client(
                        OkHttpClient.Builder()
                                .cache(Cache(File(context.cacheDir, "dns"), 10L * 1024 * 1024))
                                .addInterceptor(CacheFallbackInterceptor(context))
                                .also {
                                    it.addInterceptor(createLoggingInterceptor())
                                }
                                .build()
                )
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson.value))
                .build()
        return retrofit.create(DnsApi::class.java)
    }


    fun createLoggingInterceptor(): LoggingInterceptor2 {
        // The tags separate request entries from response entries in the log.
        val builder = LoggingInterceptor2.Builder().also {
            it.level = Level.BASIC
            it.bodyLines = 4
            it.requestTag = "DynamicLinksRequest"
            it.responseTag = "DynamicLinksResponse"
        }
        return LoggingInterceptor2(builder)
    }

    // Wraps an unsuccessful response into the API's JSON error format
    fun toErrorResponse(response: Response): Response {
        // Keeps the original status and message in the JSON; for example, a 404 with message Not
        // Found gives {"code": 404, "msg": "Not Found", "data": null}.
        val bodyData = "{\"code\": ${response.code}, \"msg\": \"${response.message}\", \"data\": null}"
        val responseBody = bodyData.toResponseBody()
        // Closes the original so its body is released. newBuilder still copies the headers and
        // request, and status 1 and the new body then replace the old ones.
        response.close()

        return response.newBuilder().code(1)
                .body(responseBody)
                .build()
    }

}
