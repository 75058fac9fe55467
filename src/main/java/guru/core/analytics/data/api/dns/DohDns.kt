/*
 * Returns the constructor's IPv4 list for any hostname and reports it as a Static lookup; if that
 * list is null or yields no address, the system resolver answers and the lookup is reported as
 * Default. Both paths store the result in EventCounter.
 */
package guru.core.analytics.data.api.dns

import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import java.io.EOFException
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import stats.EventCounter

class DohDns(val hosts: List<String>?) : Dns {
  @Throws(EOFException::class, UnknownHostException::class)
  override fun lookup(hostname: String): List<InetAddress> {
    val ipList =
      hosts?.mapNotNull { runCatching { InetAddress.getByAddress(it.split(".").map { it.toInt().toByte() }.toByteArray()) }.getOrNull() }
    if (!ipList.isNullOrEmpty()) {
      EventHandler.getInstance().notifyListeners(AnalyticsCode.EVENT_LOOKUP, "[Static]:$ipList")
      EventCounter.lastLookupResult = ipList.toString()
      return ipList
    }
    val default = Dns.SYSTEM.lookup(hostname)
    EventCounter.lastLookupResult = default.toString()
    EventHandler.getInstance().notifyListeners(AnalyticsCode.EVENT_LOOKUP, "[Default]:$default")
    return default
  }
}
