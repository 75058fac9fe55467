/*
 * Resolves hostnames for OkHttp by trying three sources in turn: the system resolver, then a
 * DnsApi query, then the static hosts plus cached addresses. Results from the first two are saved
 * in a map that is lazily loaded from PreferencesManager.hostAddressJson and written back as JSON
 * when an entry changes. Each successful lookup is stored in EventRepository.lookupResult and sent
 * as an EVENT_LOOKUP event. If all three sources fail, an ERROR_DNS event is sent and
 * UnknownHostException is thrown.
 */
package guru.core.analytics.data.api.dns

import android.content.Context
import com.google.gson.reflect.TypeToken
import stats.EventCounter as EventRepository
import guru.core.analytics.data.api.ServiceLocator
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.utils.GsonUtil
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Dns

internal class CustomDns(
    val context: Context,private val staticHosts:List<String>?
) : Dns {

    /**
     * Blank JSON, JSON that cannot be parsed, or a result that is not a map all give an empty
     * mutable map, so later lookups and writes never see null.
     */
    private val cachedHostAddress: Lazy<MutableMap<String, List<String>>> = lazy {
        PreferencesManager.getInstance(context).run {
            val json = hostAddressJson
            runCatching {
                if (json.isNullOrBlank()) null else {
                    // @formatter:off
                    val listType: Type =
                        object : TypeToken<Map<String, List<String>>>() {}.type
                    // @formatter:on

                    GsonUtil.getInstance().fromJson<Any?>(
                        json, listType
                    ) as? MutableMap<String, List<String>>
                }
            }.getOrNull()
        } ?: mutableMapOf()
    }
    /**
     * This is volatile because copyDNSAPI fills it inside a lock while other threads may read it.
     */
    @Volatile
    private var dnsApi: DnsApi? = null

    override fun lookup(hostname: String): List<InetAddress> {

        fun lookupByAndroidDns(): List<InetAddress> {
            val result = Dns.SYSTEM.lookup(hostname)
            saveToCache(hostname, result.map { it.hostAddress })
            return result
        }

        fun lookupByCache(): List<InetAddress> {
            val cache = arrayListOf<String>()
            staticHosts?.let {
                cache.addAll(it)
            }
            cachedHostAddress.value[hostname]?.let {
                if (it.isNotEmpty()) {
                    cache.addAll(it)
                }
            }
            return cache
                .takeIf { it.isNotEmpty() }
                ?.mapNotNull {
                    parseIpAddress(it)
                }
                ?.takeIf { it.isNotEmpty() }
                ?: throw UnknownHostException("Broken cache dns lookup of $hostname")
        }

        fun lookupByGoogleDns(): List<InetAddress> {
           // Raw answer strings are cached before parsing, so entries that cannot be parsed are
           // stored too.
           val searchResult = searchDns(hostname)
           return searchResult.also { data ->
               data?.let {
                   saveToCache(hostname, it)
               }
            }
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull {
                    parseIpAddress(it)
                }
                ?.takeIf { it.isNotEmpty() }
                ?: throw UnknownHostException("Broken Google dns lookup of $hostname")
        }

        // System DNS first, then Google DNS, then the static and cached addresses
        val ipAddresses = try {
            // Only UnknownHostException moves on to the next source, and any other exception
            // leaves lookup at once.
            lookupByAndroidDns()
        } catch (e: UnknownHostException) {
            try {
                lookupByGoogleDns()
            } catch (e: UnknownHostException) {
                try {
                    lookupByCache()
                } catch (e: UnknownHostException) {
                    EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_DNS, e.message)
                    throw UnknownHostException("Broken remote config lookup of $hostname")
                }
            }
        }
        EventRepository.lookupResult = ipAddresses.toString()

        EventHandler.getInstance().notifyListeners(AnalyticsCode.EVENT_LOOKUP, "[Custom]:$ipAddresses")
        return ipAddresses
    }

    private fun parseIpAddress(ipAddress: String): InetAddress? {
        return runCatching {
            val address = ipAddress.split(".").map { it.toInt().toByte() }

            InetAddress.getByAddress(address.toByteArray())
        }.getOrNull()
    }

    private fun saveToCache(hostname: String, ips: List<String?>) {
        val filterIps = ips.filterNotNull()
        // Empty results are never stored, so a cached entry always has at least one address.
        if (filterIps.isEmpty()) { return }

        val map = cachedHostAddress
        // Writes lock on the Lazy holder, so updates to the map and its JSON copy happen one at a
        // time.
        synchronized(map) { try {

            val cachedArray = map.value[hostname]?.toList()
            // An unchanged address list returns early and skips rewriting the preferences.
            if (filterIps.toList() == cachedArray) {
                return
            }

            map.value[hostname] = filterIps

            PreferencesManager.getInstance(context)
                .hostAddressJson = GsonUtil.getInstance().toJson(map.value)
        } catch (e: Exception) {
            // Cache errors are reported but not thrown, so the lookup still returns its addresses.
            EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_DNS_CACHE, e.message)
        } }
    }

    private fun searchDns(hostname: String): List<String>? {
        copyDNSAPI()
            .let {
                return runBlocking {
                    // This runBlocking call blocks the calling thread until the query finishes.
                    // Type 1 is the DNS A record, and a null answer makes lookupByGoogleDns throw.
                    it.resolve(hostname).answer?.filter { it.type == 1 }?.mapNotNull { it.data }
                }
            }
    }

    fun copyDNSAPI(): DnsApi {
        return synchronized(this) {
            // The DnsApi is created on first use and then reused for the life of this instance.
            dnsApi ?: ServiceLocator.createDnsApi(context).also {
                dnsApi = it
            }
        }
    }
}
