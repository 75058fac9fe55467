/*
 * Retrofit endpoint that posts a prebuilt request body to the relative path event and emits Unit
 * once.
 */
package guru.core.analytics.data.api

import io.reactivex.Single as u_2

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApi {

    @POST("event")
    fun postEvent(@Body body: RequestBody): u_2<Unit>
}
