/*
 * Resolves hostnames through the JSON resolve endpoint at dns.google.com, blocking the caller with
 * runBlocking until Retrofit returns. The client, interceptor and service are each built lazily on
 * the first lookup. Only answers whose data parses as an IPv4 address are returned. An empty
 * outcome throws UnknownHostException, while network or HTTP errors propagate from the call.
 */
package guru.core.analytics.data.api.dns

import guru.core.analytics.data.api.logging.Level
import guru.core.analytics.utils.GsonUtil
import logging.LoggingInterceptor as LoggingInterceptor2
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GoogleDns : Dns {
  private val loggingInterceptor by lazy {
    LoggingInterceptor2(LoggingInterceptor2.LoggerConfig().apply {
      level = Level.BASIC
      bodyLines = 4
      requestTag = "DnsRequest"
      responseTag = "DnsResponse"
    })
  }
  /**
   * Each of connect, read and write is bounded at 90 seconds, so a stalled lookup can hold the
   * caller that long per phase.
   */
  private val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .connectTimeout(90, TimeUnit.SECONDS)
      .readTimeout(90, TimeUnit.SECONDS)
      .writeTimeout(90, TimeUnit.SECONDS)
      .addInterceptor(loggingInterceptor)
      .build()
  }
  private val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Retrofit.Builder()
      .baseUrl(GOOGLE_DNS_API_URL)
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
      .build()
      .create(DnsApi::class.java)
  }

  @Throws(UnknownHostException::class)
  override fun lookup(hostname: String): List<InetAddress> {
    // Answer type 1 is an A (IPv4) record
    val ipList = runBlocking {
      // A missing Answer list or no type 1 entries gives null or an empty list, which reaches the
      // throw below.
      api.resolve(hostname).answer?.filter { it.type == 1 }?.mapNotNull { it.data }
    }
    if (!ipList.isNullOrEmpty()) {
      val ipList =
          ipList.mapNotNull { kotlin.runCatching { InetAddress.getByAddress(it.split(".").map { it.toInt().toByte() }.toByteArray()) }.getOrNull() }
      if (ipList.isNotEmpty()) return ipList
    }
    throw UnknownHostException("Broken Google dns lookup of $hostname")
  }

  companion object {
    const val GOOGLE_DNS_API_URL = "https://dns.google.com/"
  }
}
