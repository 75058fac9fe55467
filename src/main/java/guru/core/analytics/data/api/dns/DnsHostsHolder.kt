/*
 * Resolves every hostname to the same configured IPv4 literals, and falls back to the system
 * resolver when hosts is null or none of them parse.
 */
package guru.core.analytics.data.api.dns

import java.net.InetAddress
import okhttp3.Dns

class DnsHostsHolder(var hosts: List<String>? = null) : Dns {
  override fun lookup(hostname: String): List<InetAddress> {
    val ipList =
      hosts?.mapNotNull { runCatching { InetAddress.getByAddress(it.split(".").map { it.toInt().toByte() }.toByteArray()) }.getOrNull() }
    return if (!ipList.isNullOrEmpty()) ipList
    else Dns.SYSTEM.lookup(hostname)
  }
}
