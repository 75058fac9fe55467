/*
 * Retrofit endpoint GET resolve?name=<hostname>, called by GoogleDns against its base URL.
 */
package guru.core.analytics.data.api.dns

import retrofit2.http.GET
import retrofit2.http.Query

interface DnsApi {
  @GET("resolve")
  suspend fun resolve(@Query("name") hostname: String): DnsResponse
}
