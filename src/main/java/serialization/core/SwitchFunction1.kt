/*
 * Bundles several unrelated one-argument functions in one class, and kind picks which branch
 * invoke runs. Each branch casts the argument to the type it expects, so a mismatched argument
 * throws ClassCastException. Kind 0 finds a serializer for a class, 1 rewrites a string pair, 2
 * draws content under a clip, and 3 through 5 forward or filter their argument. Any other kind
 * returns null.
 */
package serialization.core

import serialization.internal.PolymorphismChecks
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g_2
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.text.StringsKt
import kotlin.text.p
import kotlinx.coroutines.i0_2
import kotlinx.serialization.KSerializer

// Several one-argument functions, selected by kind
public class SwitchFunction1(public val kind: Int) : Function1<Any?, Any?>
{
    /**
     * The owner is not stored; this constructor only selects kind 3.
     */
    public constructor(owner: g_2) : this(3)

    public override fun invoke(argument: Any?): Any?
    {
        return when (kind)
        {
            0 ->
            {
                val kClass = argument as KClass<Any>
                // Falls back to a polymorphic serializer only when no direct serializer exists; a
                // class that is neither yields null.
                var serializer: KSerializer<*>? = ScreenMonitor.serializerOrNull(kClass)
                if (serializer == null)
                {
                    if (PolymorphismChecks.isPolymorphic(kClass))
                    {
                        serializer = PolymorphicSerializer(kClass)
                    }
                    else
                    {
                        serializer = null
                    }
                }
                serializer
            }
            1 ->
            {
                val cookie = argument as Pair<String, String>
                // If the second value passes both checks against a double quote, a copy whose
                // second value goes through StringsKt.W is returned. Otherwise the same pair comes
                // back unchanged.
                if (p.u(cookie.second, "\"", false) && p.m(cookie.second, "\"", false))
                {
                    cookie.copy(second = StringsKt.W(cookie.second))
                }
                else
                {
                    cookie
                }
            }
            2 ->
            {
                val scope = argument as ContentDrawScope
                // The clip rectangle runs from the origin to half of one size component across and
                // the full other component down.
                val right = Size.d(scope.l()) / 2.0F
                val bottom = Size.b(scope.l())
                val clipOp = ClipOp.b
                val drawContext = scope.l0()
                // This value is written back after drawing, and the calls on either side of
                // scope.r0 bracket the clipped drawing.
                val previousSize = drawContext.b()
                drawContext.a().r()
                drawContext.a.a(0.0F, 0.0F, right, bottom, clipOp)
                scope.r0()
                drawContext.a().n()
                drawContext.f(previousSize)
                Unit
            }
            3 ->
            {
                val list = argument as List<*>
                g_2.d(list)
            }
            4 ->
            {
                val client = argument as HttpClient
                // Installs the client library's default transformers on the client; the branch
                // itself returns Unit.
                client.defaultTransformers()
                Unit
            }
            5 ->
            {
                val element = argument as CoroutineContext.Element
                // Keeps the element only when it is an i0_2; otherwise returns null.
                if (element is i0_2) element else null
            }
            else ->
            {
                // The cast still throws for a non-list argument, even though the result is always
                // null.
                argument as List<*>
                null
            }
        }
    }
}
