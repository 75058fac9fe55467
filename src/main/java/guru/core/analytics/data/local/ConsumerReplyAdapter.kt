/*
 * Lets one nullable callback act as an RxJava Consumer, an RxJava Function and a Flutter channel
 * reply. Consumer and Function call it directly, and only apply returns its result; reply forwards
 * the reply value and the callback to a static PigeonApi method picked by type.
 */
package guru.core.analytics.data.local

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebResourceError
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ConsumerReplyAdapter<T, R>(
    private val callback: (T?) -> R?,
    private val type: Int,
) : Consumer<T>,
    Function<T, R?>,
    BasicMessageChannel.Reply<T> {
    override fun accept(t: T) {
        callback(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R? {
        return callback(t)
    }

    override fun reply(reply: T?) {
        // Types 4 to 7 each choose their own route; every other value, including 1 to 3, falls to
        // the else branch.
        when (type) {
            4 -> PigeonApiWebChromeClient.b(reply, callback)
            5 -> PigeonApiWebResourceError.a(reply, callback)
            6 -> PigeonApiWebStorage.a(reply, callback)
            7 -> PigeonApiWebViewClient.b(reply, callback)
            else -> PigeonApiWebViewClient.g(reply, callback)
        }
    }
}
