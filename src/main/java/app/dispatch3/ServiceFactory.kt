/*
 * Builds services on demand from an integer kind, and invoke runs its branch again on every call,
 * so nothing here caches the result. Most branches read dependencies from holders on the service
 * locator objects and cast them to concrete types. A holder holding another type therefore fails
 * with ClassCastException when invoke runs, not when the factory is constructed. Kind 2 is by far
 * the largest branch: it builds twelve bid token providers, chains them, and wraps a token builder
 * together with a cache. Kinds above 8 all share the else branch.
 */
package app.dispatch3

import android.app.ActivityManager
import androidx.compose.runtime.SnapshotStateKt
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.E_2
import com.moloco.sdk.internal.services.bidtoken.providers.v_2
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.ogury.ad.internal.a4_2
import io.ktor.http.Cookie

// Lazily created services, selected by kind.
class ServiceFactory(
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> a4_2.c()
            1 -> Cookie.b()
            2 -> {
                MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
                // The cache is read before any provider is built, and it is handed only to the
                // final wrapper object at the end of this branch.
                val bidTokenCache = com.moloco.sdk.internal.services.bidtoken.a_2.a.value as com.moloco.sdk.internal.services.bidtoken.r_2
                val sdkService = com.moloco.sdk.service_locator.h.b()
                val deviceInfoService = com.moloco.sdk.service_locator.e.b()
                // The holder itself is kept, not just its value, so the device-info provider
                // further down reads the same holder again instead of looking it up a second time.
                val infoServiceLazy = com.moloco.sdk.service_locator.e.d
                val infoService = infoServiceLazy.value as com.moloco.sdk.internal.services.f
                val tokenInfoProvider = com.moloco.sdk.internal.services.bidtoken.m_2(deviceInfoService, infoService)
                val encryptor = com.moloco.sdk.internal.services.encryption.a_2()
                val defaultProvider = v_2()
                // The context is fetched with a null argument several times in this branch, once
                // per consumer, rather than being shared through one variable.
                val privacyContext = com.moloco.sdk.internal.android_context.a_2.a(null)
                val privacySettings = InternalMolocoPrivacySettingsImpl(privacyContext)
                val privacyService = com.moloco.sdk.internal.services.bidtoken.o_2(privacySettings)
                val privacyProvider = com.moloco.sdk.internal.services.bidtoken.providers.u_2(privacyService)
                val activityManager = com.moloco.sdk.service_locator.h.e.value as ActivityManager
                val activityManagerProvider = com.moloco.sdk.internal.services.bidtoken.providers.r_2(activityManager)
                val providerContext = com.moloco.sdk.internal.android_context.a_2.a(null)
                val contextProvider = com.moloco.sdk.internal.services.bidtoken.providers.e(providerContext)
                val transportService = com.moloco.sdk.service_locator.i.b.value as com.moloco.sdk.internal.services.b_2
                val transportProvider = com.moloco.sdk.internal.services.bidtoken.providers.t_2(transportService)
                val environmentService = com.moloco.sdk.service_locator.e.f.value as com.moloco.sdk.internal.services.y_2
                val environmentProvider = com.moloco.sdk.internal.services.bidtoken.providers.i(environmentService)
                val platformService = com.moloco.sdk.service_locator.h.c.value as com.moloco.sdk.internal.services.p
                val platformProvider = com.moloco.sdk.internal.services.bidtoken.providers.c_2(platformService)
                val chainDeviceInfoService = com.moloco.sdk.service_locator.e.b()
                val chainInfoService = infoServiceLazy.value as com.moloco.sdk.internal.services.f
                val deviceInfoProvider = com.moloco.sdk.internal.services.bidtoken.providers.n_2(chainDeviceInfoService, chainInfoService)
                val stateService = com.moloco.sdk.service_locator.e.c.value as com.moloco.sdk.internal.services.w_2
                val stateProvider = com.moloco.sdk.internal.services.bidtoken.providers.g_2(stateService)
                val settingsService = com.moloco.sdk.service_locator.e.g.value as com.moloco.sdk.internal.services.m_2
                val settingsProvider = com.moloco.sdk.internal.services.bidtoken.providers.b_2(settingsService)
                // The ProviderFactory is handed to p as a function rather than as a value, so its
                // locator lookup runs whenever p invokes it, not as part of this list.
                val ilrdFactory = ProviderFactory(5)
                // The chain receives the providers as an ordered list in exactly this order,
                // twelve in all. Keep the order intact when adding or removing entries.
                val providerList = listOf<com.moloco.sdk.internal.services.bidtoken.providers.j>(
                    defaultProvider,
                    privacyProvider,
                    activityManagerProvider,
                    contextProvider,
                    transportProvider,
                    environmentProvider,
                    platformProvider,
                    deviceInfoProvider,
                    stateProvider,
                    settingsProvider,
                    com.moloco.sdk.internal.services.bidtoken.providers.p(ilrdFactory),
                    com.moloco.sdk.internal.services.bidtoken.providers.x_2(
                        com.moloco.sdk.internal.android_context.a_2.a(null)
                    )
                )
                val providerChain = com.moloco.sdk.internal.services.bidtoken.providers.l(providerList)
                // The token builder combines the SDK service, the token info provider, the
                // encryptor and the chain. The resulting object pairs that builder with the cache
                // read at the top of this branch.
                val tokenBuilder = com.moloco.sdk.internal.services.bidtoken.n_2(sdkService, tokenInfoProvider, encryptor, providerChain)
                com.moloco.sdk.internal.services.bidtoken.k(bidTokenCache, tokenBuilder)
            }

            3 -> {
                Moloco.c()
            }
            4 -> {
                val tracker = com.moloco.sdk.service_locator.i.b()
                val manager = com.moloco.sdk.service_locator.k.a()
                val sdkEventService = com.moloco.sdk.service_locator.k.c.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.b_2
                com.moloco.sdk.internal.services.analytics.b_2(tracker, manager, sdkEventService)
            }
            5 -> {
                val context = com.moloco.sdk.internal.android_context.a_2.a(null)
                E_2(context)
            }
            6 -> com.moloco.sdk.internal.c_2()
            7 -> {
                // g is nullable, and when it is null nothing is called. Unit is returned either
                // way, so the branch still yields a non-null Any.
                StaticAdActivity.g?.invoke()
                Unit
            }
            8 -> SnapshotStateKt.f(true)
            else -> io.ktor.util.collections.c_2()
        }
    }
}
