/*
 * Resolves hostnames for OkHttp by trying DohDns, then DnsHostsHolder, then GoogleDns, and returns
 * the first result that comes back without an UnknownHostException, after logging it and reporting
 * it to analytics listeners.
 */
package guru.core.analytics.data.api.dns

import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import timber.log.Timber
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode
import okhttp3.Dns
import stats.EventCounter

class CompositeDns(customHosts: List<String>?) : Dns {

  /**
   * The hosts list can be reassigned, but DohDns keeps the list it saw when it was first built
   * lazily.
   */
  val hostsHolder = DnsHostsHolder(customHosts)
  val customHosts get() = hostsHolder.hosts

  private val dnsOverHttps by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DohDns(hostsHolder.hosts) }
  private val googleDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GoogleDns() }
  private val candidateDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    listOf(
      dnsOverHttps::lookup,
      hostsHolder::lookup,
      googleDns::lookup,
    )
  }

  private val lookupService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { candidateDns }

  // Tries each resolver in order and returns the first successful result
  override fun lookup(hostname: String): List<InetAddress> {
    // Index of the resolver being tried; if DohDns throws and DnsHostsHolder succeeds, the event
    // reads Composite(1).
    var dnsDepth = 0
    var firstException: UnknownHostException? = null

    for (lookup in lookupService) {
      try {
        val ipList = lookup(hostname)
        Timber.tag("CompositeDns").i("lookup: ${hostname}, depth: ${dnsDepth}, ipList: $ipList")
        EventCounter.lastLookupResult = ipList.toString()
        EventHandler.getInstance().notifyListeners(AnalyticsCode.EVENT_LOOKUP, "[Composite($dnsDepth)]:$ipList")
        return ipList
      } catch (e: UnknownHostException) {
        if (firstException == null) {
          firstException = e
        }
      }
      dnsDepth++
    }
    throw firstException ?: UnknownHostException("Broken dns lookup of $hostname")
  }
}
