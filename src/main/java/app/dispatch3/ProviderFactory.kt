/*
 * Maps an integer kind to one zero-argument factory body, so a single class can stand in for many
 * small lambdas. Each call of invoke runs the chosen branch again, and no state is kept between
 * calls apart from kind. Kind 3 yields null, kind 10 yields Unit, and any kind above 11 falls
 * through to the else branch.
 */
package app.dispatch3

import android.app.ActivityManager
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.A_2
import com.ogury.ad.internal.a4_2
import com.ogury.ad.internal.x5_2
import io.ktor.utils.io.ByteChannel

// Lazily created providers and values, selected by kind.
class ProviderFactory(
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> a4_2.a()
        1 -> x5_2.a()
        2 -> ByteChannel(false)
        3 -> null
        4 -> {
            val json = com.moloco.sdk.internal.q_2.a.value as T6.a_2
            com.moloco.sdk.internal.ortb.c_2(json)
        }
        5 -> (com.moloco.sdk.service_locator.b_2.e.value as com.moloco.sdk.internal.ilrd.c_2).b
        6 -> {
            val analyticsService = com.moloco.sdk.service_locator.b_2.a.value as com.moloco.sdk.internal.services.analytics.a_2
            val sdkService = com.moloco.sdk.service_locator.h.b()
            com.moloco.sdk.internal.services.i(analyticsService, sdkService)
        }
        7 -> {
            val context = com.moloco.sdk.internal.android_context.a_2.a(null)
            A_2(context)
        }
        8 -> {
            val context = com.moloco.sdk.internal.android_context.a_2.a(null)
            // The string "activity" is the value of Context.ACTIVITY_SERVICE, so the cast to
            // ActivityManager matches what the platform returns for that key.
            context.getSystemService("activity") as ActivityManager
        }
        9 -> {
            MolocoLogger.info("MraidActivity",  "Skip button shown in MraidActivity")
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b_2.j.invoke()
            // Unit is returned explicitly, so the branch's result never depends on what j.invoke()
            // returns.
            Unit
        }
        10 -> Unit
        11 -> com.moloco.sdk.xenoss.sdkdevkit.android.core.c_2()
        else -> io.ktor.util.collections.c_2()
    }
}
