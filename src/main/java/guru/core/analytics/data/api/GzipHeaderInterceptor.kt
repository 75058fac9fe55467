/*
 * Adds gzip and event-type headers plus the shared extra headers to each request, and uses the
 * response Date header to estimate the offset between device uptime and server time. Only a sample
 * whose estimated one-way delay beats the best delay stored in ServiceLocator updates Clock, and
 * any request failure is reported to listeners and rethrown.
 */
package guru.core.analytics.data.api

import android.os.SystemClock

import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.utils.Clock

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class GzipHeaderInterceptor : Interceptor {

    @Suppress("TooGenericExceptionCaught")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = SystemClock.elapsedRealtime()
        val requestBuilder: Request.Builder = request.newBuilder()
            .addHeader("Content-Encoding", "gzip")
            .addHeader("x_event_type", "event").apply {
                ServiceLocator.extraHeaders.forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
        try {
            val response = chain.proceed(requestBuilder.build())
            val t2 = SystemClock.elapsedRealtime()
            // Half the round trip is taken as the reply delay, so 300 ms elapsed gives dt 150.
            val dt = (t2 - t1) / 2
            val headers = response.headers
            if (dt < ServiceLocator.lastRoundTripMs) {
                headers.getDate("Date")?.let { date ->
                    val base = date.time + dt // sync time should be approximately the time when server replied
                    synchronized(Clock) {
                        // Rechecked under the lock because another thread may have stored a
                        // smaller delay after the first check.
                        if (dt >= ServiceLocator.lastRoundTripMs) return@synchronized
                        // Offset from elapsedRealtime to estimated server time; driftTimeMs is
                        // only ever moved forward.
                        val now = base - SystemClock.elapsedRealtime()
                        Clock.driftMs = now
                        if (base > Clock.driftTimeMs) {
                            Clock.driftTimeMs = base
                        }
                        ServiceLocator.lastRoundTripMs = dt
                    }
                }
            }
            return response
        } catch (e: Exception) {
            EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_API, e.message)
            throw e
        }
    }
}
