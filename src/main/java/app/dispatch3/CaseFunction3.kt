/*
 * CaseFunction3 takes two captured values plus one argument and dispatches on `kind`. Kind 1
 * builds a two-element descriptor from two serializers, and kinds 0 and 2 forward all three
 * values. Any other kind treats the argument as a nullable Throwable.
 */
package app.dispatch3

import android.app.Activity
import android.webkit.JsResult
import com.ogury.ad.internal.s6_2
import com.ogury.ad.internal.z7
import descriptors.DescriptorBuilder
import io.flutter.plugins.webviewflutter.ResultCompat
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi
import io.ktor.utils.io.ByteChannel
import kotlinx.serialization.KSerializer

class CaseFunction3(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> s6_2.a(first as s6_2, second as Activity, argument as z7.e)
            1 -> { val block = argument as DescriptorBuilder
                DescriptorBuilder.addElement(block, "first", (first as KSerializer<*>).descriptor)
                DescriptorBuilder.addElement(block, "second", (second as KSerializer<*>).descriptor)
                Unit }
            2 -> WebChromeClientProxyApi.WebChromeClientImpl.f(
                first as WebChromeClientProxyApi.WebChromeClientImpl,
                second as JsResult,
                argument as ResultCompat
            )
            else -> {
                (argument as Throwable?)?.let {
                    (first as ByteChannel).cancel(it)
                    (second as ByteChannel).cancel(it)
                }
                // A null argument cancels nothing. A non-null Throwable cancels `first` and then
                // `second` with the same cause. Either way the result is Unit.
                Unit
            }
        }
    }
}
