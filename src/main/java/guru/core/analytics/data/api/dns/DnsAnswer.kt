/*
 * Gson model of one record in the resolve reply; GoogleDns keeps type 1 answers and parses their
 * data as IPv4.
 */
package guru.core.analytics.data.api.dns

import com.google.gson.annotations.SerializedName as c_2

data class DnsAnswer(
  @c_2("name") val name: String? = null,
  @c_2("type") val type: Int? = null,
  @c_2("TTL") val ttl: Int? = null,
  @c_2("data") val data: String? = null
) {
  override fun toString(): String = "Answer(name=$name, type=$type, ttl=$ttl, data=$data)"
}
