/*
 * Builds a value on demand for the integer selector given at construction. invoke() runs its
 * branch again on every call and caches nothing, so a call yields a new object unless the called
 * code hands back a shared one. Because the class implements () -> Any?, an instance can be passed
 * wherever a Kotlin factory function is expected. Selectors 5, 12 and 14 yield Unit, and any
 * selector outside 0..14 goes to the final branch. Callers must cast the result to the type that
 * their branch produces.
 */
package app.dispatch3

import android.content.Context
import android.util.Base64

import com.moloco.sdk.internal.ortb.model.A_2
import com.moloco.sdk.internal.ortb.model.D_2
import com.moloco.sdk.internal.services.v_2
import com.ogury.ad.internal.d4_2

import defaults.DefaultValues

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.ktor.client.HttpClient

import javax.crypto.spec.IvParameterSpec

import kotlin.text.CharDirectionality

/** Creates one of several lazily built values, selected by [kind]. */
class ServiceFactory2(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> d4_2.b()
        1 -> DefaultValues.value
        // A new empty list is made on every call, so separate callers never share it.
        2 -> ArrayList<Any>()
        3 -> {
            // Both values are read from existing static fields and passed on to g_2; neither the
            // client nor the URL string is created here.
            val httpClient: HttpClient = com.moloco.sdk.acm.http.b_2.a
            val apiUrl: String = com.moloco.sdk.acm.http.b_2.b
            com.moloco.sdk.acm.http.g_2(httpClient, apiUrl)
        }
        4 -> {
            // This one colour value is shared by all three placements built below.
            val color = com.moloco.sdk.internal.h.c
            val endTop = D_2(
                com.moloco.sdk.internal.ortb.model.u_2.End,
                com.moloco.sdk.internal.ortb.model.F.Top,
                color
            )
            val centerBottom = A_2(
                com.moloco.sdk.internal.ortb.model.u_2.Center,
                com.moloco.sdk.internal.ortb.model.F.Bottom,
                color
            )
            val startTop = com.moloco.sdk.internal.ortb.model.y_2(
                com.moloco.sdk.internal.ortb.model.u_2.Start,
                com.moloco.sdk.internal.ortb.model.F.Top,
                color
            )
            // endTop fills both of the first two positions, centerBottom and startTop fill one
            // position each, and a new c_2() fills the last one.
            com.moloco.sdk.internal.ortb.model.z_2(
                endTop, endTop, centerBottom, startTop,
                com.moloco.sdk.internal.ortb.model.c_2()
            )
        }
        5 -> Unit
        // The IV bytes come from a fixed Base64 literal, so every call yields a spec with the same
        // bytes. The spec keeps its own copy of the decoded array.
        6 -> IvParameterSpec(Base64.decode("UHJqdF9DaHJvbm9z", Base64.DEFAULT))
        7 -> {
            // The Context is obtained through a_2.a(null) rather than from a caller, which lets
            // this branch run with no arguments.
            val context: Context = com.moloco.sdk.internal.android_context.a_2.a(null)
            v_2(context)
        }
        8 -> {
            // g_2.a, b_2.b and i.a are each called again for the second object below, so whether
            // the two objects share these dependencies depends on those calls. firstConfig goes
            // only to d_2, and secondConfig goes only to j.
            val firstConfig = com.moloco.sdk.service_locator.g_2.a()
            val lazyService = com.moloco.sdk.service_locator.e.e
            // Throws ClassCastException if the value held there is not a D_2.
            val service = lazyService.value as com.moloco.sdk.internal.services.D_2
            val errorReporter = com.moloco.sdk.service_locator.b_2.b()
            val client: HttpClient = com.moloco.sdk.service_locator.i.a()
            val first = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2(
                firstConfig, service, errorReporter, client
            )
            val secondConfig = com.moloco.sdk.service_locator.g_2.a()
            val secondService = lazyService.value as com.moloco.sdk.internal.services.D_2
            val secondErrorReporter = com.moloco.sdk.service_locator.b_2.b()
            val secondClient: HttpClient = com.moloco.sdk.service_locator.i.a()
            // Unlike d_2, e takes no config and only three dependencies.
            val second = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e(
                secondService, secondErrorReporter, secondClient
            )
            val context: Context = com.moloco.sdk.internal.android_context.a_2.a(null)
            val third = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f(context)
            // The arguments go to j in this order: secondConfig, then second, first and third. The
            // objects were built in a different order, first before second.
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j(secondConfig, second, first, third)
        }
        // The value is read and cast on every call, so this branch fails with ClassCastException
        // if the value is not an F.
        9 -> { val cfg = com.moloco.sdk.service_locator.j.a.value as com.moloco.sdk.internal.services.F
             com.moloco.sdk.internal.services.usertracker.c_2(cfg) }
        // associateBy keys each of the 24 listed entries by its a() result and keeps list order.
        // If two entries share a key, the later one replaces the earlier, so the map can end up
        // with fewer than 24 entries.
        10 -> listOf<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.g_2>(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a_2.a_3.e,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k.c_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k.a_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k.b_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k.d_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k.e.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k.f.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k.g_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.c_2.c_3.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.c_2.b_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.c_2.a_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.d_2.a_2.e,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b_2.a_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b_2.c_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b_2.d_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b_2.b_3.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b_2.e.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.i.a_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.i.b_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.e.a_2.e,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.j.a_2.e,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f.a_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f.b_2.f,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f.c_2.f
        ).associateBy { it.a() }
        11 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m_2()
        12 -> Unit
        13 -> SharedPreferencesAsyncApi.Companion.h()
        14 -> Unit
        else -> CharDirectionality.b()
    }
}
