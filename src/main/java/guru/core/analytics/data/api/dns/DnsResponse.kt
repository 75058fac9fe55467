/*
 * Gson model of the resolve reply; GoogleDns treats a null answer list as failure.
 */
package guru.core.analytics.data.api.dns

import com.google.gson.annotations.SerializedName as c_2

data class DnsResponse(
  @c_2("Answer") val answer: List<DnsAnswer>? = null
) {
  override fun toString(): String = "IpResponse(answer=$answer)"
}
