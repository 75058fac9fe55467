/*
 * Produces one value per kind and performs no caching, so every invoke creates a fresh
 * LinkedHashMap for kind 1 and a fresh single-thread executor for any kind above 12. Other
 * branches read their dependencies from the service locator objects, or from the Android context
 * fetched with a null argument, at the moment of the call.
 */
package app.dispatch3

import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o
import com.ogury.ad.internal.a4_2
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.inapppurchase.InAppPurchaseApi
import java.util.LinkedHashMap
import java.util.concurrent.Executors

// Lazily created values, selected by kind.
class ValueFactory(
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> a4_2.b()
        1 -> LinkedHashMap<Any, Any>()
        2 -> com.moloco.sdk.internal.ortb.model.F.b()
        3 -> {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            val adViewLifecycleObserver = com.moloco.sdk.service_locator.b_2.b
            com.moloco.sdk.internal.services.g_2(
                lifecycle,
                adViewLifecycleObserver.value as com.moloco.sdk.internal.services.i
            )
        }
        4 -> {
            val context = com.moloco.sdk.internal.android_context.a_2.a(null)
            com.moloco.sdk.internal.services.n_2(context)
        }
        5 -> {
            // Both locator entries return functions, and each one is invoked here, so the http
            // config gets current values rather than the functions themselves.
            val appInfo = com.moloco.sdk.service_locator.e.a().invoke()
            val deviceInfo = com.moloco.sdk.service_locator.e.b().invoke()
            val clientConfig = com.moloco.sdk.internal.http.a_2(0, appInfo, deviceInfo)
            io.ktor.client.c_2.a(clientConfig)
        }
        6 -> Unit
        7 -> SnapshotStateKt.f(0.0f)
        8 -> o.a.a()
        // The product is computed in Int arithmetic and evaluates to 33554432, which fits well
        // within the Int range.
        9 -> 4194304 * 8
        10 -> {
            val firebaseAnalyticsHostApi = FirebaseAnalyticsHostApi.u()
            firebaseAnalyticsHostApi
        }
        11 -> InAppPurchaseApi.q()
        12 -> io.ktor.util.g_2()
        else -> Executors.newSingleThreadExecutor()
    }
}
