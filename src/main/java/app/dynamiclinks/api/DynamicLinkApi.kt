/*
 * Declares the two short-link endpoints for Retrofit, each returning an RxJava Single of the
 * wrapped API response. One posts a prebuilt body to create a short URL; the other resolves a
 * short URL with a timestamp and signature sent as query parameters.
 */
package app.dynamiclinks.api

import app.dynamiclinks.DeepLinkResponse
import app.dynamiclinks.Response as Response2
import app.dynamiclinks.ShortUrlResponse
import io.reactivex.Single as Call2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DynamicLinkApi {

    @POST("api/v1/shortUrl/generate")
    fun generateShortUrl(
            @Body body: RequestBody
    ): Call2<Response2<ShortUrlResponse>>

    @GET("api/v1/shortUrl/getDeepLink")
    fun getDeepLink(
            @Query("short_url") shortUrl: String,
            @Query("ts") ts: Long,
            @Query("sig") sig: String
    ): Call2<Response2<DeepLinkResponse>>

}
