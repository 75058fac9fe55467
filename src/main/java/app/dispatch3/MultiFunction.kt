/*
 * Provides one-argument functions picked by tag that capture no target, so each branch works only
 * on p1. Tag 6 returns the argument unchanged, tags 3, 4, 5 and 7 return Unit, and tags 0, 1, 2
 * and the fallback return whatever their calls produce. Any tag outside 0 to 7 falls to the
 * map-entry branch.
 */
package app.dispatch3

import S6.x0_2
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.ogury.ad.internal.d9
import com.ogury.ad.internal.g4_2
import com.ogury.ad.internal.j2_2
import com.ogury.ad.internal.z7
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.UserAgentKt
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/** A one-argument function whose behaviour is chosen by [tag]. */
class MultiFunction(
    val tag: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (tag) {
        0 -> g4_2.a(p1 as d9)
        1 -> j2_2.a(p1 as z7)
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val kClass = p1 as KClass<Any>
            // Falls back to a polymorphic serializer when no direct one is found.
            val find: KSerializer<Any>? = O6.n_2.c(kClass)
                ?: if (x0_2.c(kClass)) {
                    O6.d_2(kClass)
                } else {
                    null
                }
            // Returns null when neither lookup found a serializer; otherwise the result of
            // P6.a_2.b on the found serializer is returned.
            if (find != null) P6.a_2.b(find) else null
        }
        3 -> {
            val buildContextForBundledInterceptor = p1 as io.ktor.client.a_2
            // Registers two entries on the client context, one under each plugin key, and each
            // gets a new instance built with argument 1.
            buildContextForBundledInterceptor.a(
                UserAgentKt.b,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.a_2(1)
            )
            buildContextForBundledInterceptor.a(
                HttpTimeoutKt.b,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.a_2(1)
            )
            Unit
        }
        4 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // The same text is passed to both m and p on the receiver; tag 5 does the same with a
            // different string.
            SemanticsPropertiesKt.m(receiver, "custom_countdown_timer_text")
            SemanticsPropertiesKt.p(receiver, "custom_countdown_timer_text")
            Unit
        }
        5 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            SemanticsPropertiesKt.m(receiver, "countdown_timer_text")
            SemanticsPropertiesKt.p(receiver, "countdown_timer_text")
            Unit
        }
        6 -> p1
        7 -> {
            p1 as io.ktor.client.engine.f
            Unit
        }
        else -> {
            val entry = p1 as Map.Entry<*, *>
            // The entry's key must be an io.ktor.util.e, and the result pairs that key's a field
            // with the entry's value.
            io.ktor.util.n_2((entry.key as io.ktor.util.e).a, entry.value)
        }
    }
}
