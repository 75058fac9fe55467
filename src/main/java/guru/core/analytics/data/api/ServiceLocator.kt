/*
 * Builds and caches the Retrofit client that uploads analytics events, and holds the shared
 * settings that this client and GzipHeaderInterceptor read. DNS mode, the Cronet flag and custom
 * DNS hosts are read only when the client is built, so they must be set before the first
 * getJsonUploader call. After that the uploader stays cached for the process, and later settings
 * or different URLs do not rebuild it. The exception is custom hosts, which setCustomDnsHosts also
 * pushes into the shared composite resolver. extraHeaders is read on every request, and
 * lastRoundTripMs holds the smallest delay used so far for clock sync.
 */
package guru.core.analytics.data.api

import android.content.Context
import android.net.Uri

import guru.core.analytics.data.api.cronet.CronetInterceptor
import guru.core.analytics.data.api.dns.CompositeDns
import guru.core.analytics.data.api.dns.CustomDns
import guru.core.analytics.data.api.dns.DnsApi
import guru.core.analytics.data.api.dns.DohDns
import guru.core.analytics.data.api.logging.Level
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.utils.GsonUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import logging.LoggingInterceptor

import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

object ServiceLocator {

    private const val DNS_MODE_COMPOSITE = 1
    private const val DNS_MODE_DOH = 2

    private var customDnsHosts: List<String>? = null
    var dnsMode: Int = 0
    var cronetEnabled: Boolean = false
    /**
     * Copied onto every request by GzipHeaderInterceptor, in insertion order.
     */
    val extraHeaders = LinkedHashMap<String, String>()
    /**
     * Lazily created and shared, so preloadDns lookups and the composite-mode client use the same
     * resolver instance.
     */
    private val compositeDns by lazy { CompositeDns(null) }
    /**
     * Starts at Long.MAX_VALUE so the first response with a Date header sets the clock drift;
     * afterwards it only decreases.
     */
    var lastRoundTripMs = Long.MAX_VALUE

    @Volatile
    private var analyticsApiCache: JsonUploader? = null

    private fun createAnalyticsApi(context: Context, uploadBaseURL: String): AnalyticsApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(uploadBaseURL)
        // Mode 2 uses DohDns, mode 1 the shared composite resolver, and any other value, including
        // the default 0, uses CustomDns with the current hosts.
        val dns: Dns = when (dnsMode) {
            DNS_MODE_DOH -> DohDns(customDnsHosts)
            DNS_MODE_COMPOSITE -> compositeDns
            else -> CustomDns(context, customDnsHosts)
        }
        val okHttpClient = OkHttpClient.Builder()
            .dispatcher(Dispatcher().apply {
                // At most 128 concurrent requests overall and 5 per host.
                maxRequests = 128
                maxRequestsPerHost = 5
            })
            .dns(dns)
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .addInterceptor(GzipHeaderInterceptor())
            .addInterceptor(LoggingInterceptor(
                LoggingInterceptor.Builder().apply {
                    level = Level.BASIC
                    logType = 4
                    requestTag = "AnalyticsRequest"
                    responseTag = "AnalyticsResponse"
                }
            ))
        // Added after the other interceptors, so it runs last in the application interceptor
        // chain.
        if(cronetEnabled) {
            okHttpClient.addInterceptor(CronetInterceptor())
        }
        val service = retrofit.client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()
        return service.create(AnalyticsApi::class.java)
    }

    /**
     * Separate client with no custom DNS or gzip headers, pointed at a fixed resolver host; it is
     * not cached, so each call builds a new client.
     */
    fun createDnsApi(context: Context): DnsApi {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://dns.google.com/")
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
        val service = retrofit.client(okHttpClient.addInterceptor(LoggingInterceptor(
            LoggingInterceptor.Builder().apply {
                level = Level.BASIC
                logType = 4
                requestTag = "AnalyticsRequest"
                responseTag = "AnalyticsResponse"
            }
        )).build())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
            .build()
        return service.create(DnsApi::class.java)
    }

    fun preloadDns(host: String?) {
        Timber.tag("ServiceLocator").i("preloadDns: $host")
        // Warming applies only in composite mode; the lookup runs on the IO dispatcher, and
        // runCatching swallows any failure.
        if (dnsMode == DNS_MODE_COMPOSITE) {
            if (!host.isNullOrBlank()) {
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching {
                        val result = compositeDns.lookup(host)
                        Timber.tag("CompositeDns").i("preloadDns: $host, result: $result")
                    }
                }
            }
        }
    }

    private fun createJsonUploader(context: Context, url: Uri?): JsonUploader {
        // An explicit URL wins, then the stored base URL, then the built-in default when the
        // stored one is null or empty.
        val baseUrl = url?.toString() ?: PreferencesManager.getInstance(context).uploadEventBaseUrl
            .let { if (it.isNullOrEmpty()) "https://collect.example/" else it }
        val api = synchronized(this) {
            // Reuses an existing cached API if there is one, so a newly passed URL is ignored once
            // a client exists.
            analyticsApiCache?.analyticsApi ?: createAnalyticsApi(context, baseUrl)
        }
        return JsonUploader(analyticsApi = api)
    }

    fun getJsonUploader(context: Context, url: Uri?): GuruApi {
        // The lock makes concurrent first calls build only one uploader, and the volatile field
        // makes the cached value visible across threads.
        synchronized(this) {
            val jsonUploader = analyticsApiCache
            if (jsonUploader == null) {
                val newJsonUploader = createJsonUploader(context, url)
                analyticsApiCache = newJsonUploader
                return newJsonUploader
            }
            return jsonUploader
        }
    }

    @Synchronized
    fun setCustomDnsHosts(hosts: List<String>?) {
        // Pushes the new hosts into the existing composite resolver so it sees them without a
        // rebuild; customDnsHosts affects only clients built later.
        if (compositeDns.customHosts != hosts) {
            compositeDns.hostsHolder.hosts = hosts
        }
        customDnsHosts = hosts
    }

}
