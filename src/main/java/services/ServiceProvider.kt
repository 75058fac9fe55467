/*
 * A zero-argument function object. Each call to invoke switches on kind and builds a new object
 * for the constructed cases. Kinds 2 and 8, and any value not listed, yield Unit. Kind 3 assembles
 * a bid-token service step by step. It logs first, then builds an HTTP client from the values
 * produced by e.a() and e.b(). It adds a request config and a device descriptor built from Locale
 * and Build fields. Finally it hands the API, a coroutine scope and a parser to r_2.
 */
package services

import S6.I_2
import android.os.Build
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.bidtoken.p
import com.moloco.sdk.internal.services.bidtoken.r_2
import com.moloco.sdk.internal.services.x_2
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.service_locator.e
import com.moloco.sdk.service_locator.i
import io.ktor.util.date.WeekDay
import java.util.Locale
import kotlinx.coroutines.K_2
import kotlinx.coroutines.h0

// Creates the value selected by [kind].
class ServiceProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // values() returns a new array on each call. That array is passed to I_2 together
                // with the enum's qualified name.
                val days = WeekDay.values()
                I_2("io.ktor.util.date.WeekDay", days)
            }
            1 -> {
                val transport = i.b()
                com.moloco.sdk.internal.i(transport)
            }
            2 -> Unit
            3 -> {
                MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
                // e.a() and e.b() each return a function, which is invoked at once. Their values
                // are therefore read fresh each time kind 3 is built.
                val appInfo = e.a().invoke()
                val deviceInfo = e.b().invoke()
                val httpClient = io.ktor.client.c_2.a(
                    com.moloco.sdk.internal.http.a_2(0, appInfo, deviceInfo)
                )
                val requestConfig = com.moloco.sdk.internal.services.bidtoken.i(0)
                // The manufacturer, model and hardware strings are wrapped in orEmpty, so a null
                // platform value becomes an empty string. The language and release strings are
                // passed as they are.
                val deviceModel = com.moloco.sdk.internal.services.bidtoken.f(
                    Locale.getDefault().language,
                    Build.VERSION.RELEASE,
                    Build.MANUFACTURER.orEmpty(),
                    Build.MODEL.orEmpty(),
                    Build.HARDWARE.orEmpty(),
                )
                val bidTokenApi = com.moloco.sdk.internal.services.bidtoken.c_2(
                    httpClient,
                    requestConfig,
                    deviceModel,
                )
                val job = h0.b()
                // Each kind-3 instance gets a fresh job, combined with J6.a_2.b, so its scope does
                // not share a job with other instances.
                val scope = K_2.a(J6.a_2.b + job)
                val parser = p(
                    com.moloco.sdk.internal.bidtoken.b_2(),
                    com.moloco.sdk.internal.services.k(),
                )
                r_2(bidTokenApi, scope, parser)
            }
            4 -> Moloco.a()
            5 -> x_2(com.moloco.sdk.internal.android_context.a_2.a(null))
            6 -> com.moloco.sdk.internal.services.proto.b_2()
            7 -> {
                val events = com.moloco.sdk.internal.services.events.c_2()
                // Field a is set after construction and before the object is returned.
                events.a = com.moloco.sdk.internal.services.events.d_2.a
                events
            }
            8 -> Unit
            else -> Unit
        }
    }
}
