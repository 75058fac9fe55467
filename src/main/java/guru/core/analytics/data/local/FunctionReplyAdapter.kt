/*
 * Combines an RxJava Consumer, an RxJava Function and a Flutter channel reply around one nullable
 * callback. The type changes only what reply does, picking which static PigeonApi method receives
 * the reply value and the callback; accept and apply give the same result for every type.
 */
package guru.core.analytics.data.local

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionReplyAdapter<T, R>(
    private val callback: (T?) -> R?,
    private val type: Int,
) :
    Consumer<T>,
    Function<T, R?>,
    BasicMessageChannel.Reply<T> {
    override fun accept(t: T) {
        callback(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R? {
        return when (type) {
            1 -> callback(t)
            2 -> callback(t)
            3 -> callback(t)
            else -> callback(t)
        }
    }

    override fun reply(reply: T?) {
        // Types 5 to 8 have their own route; any other value, including the 1 to 3 listed in
        // apply, goes to the else branch.
        when (type) {
            5 -> PigeonApiAndroidMessage.a(reply, callback)
            6 -> PigeonApiPermissionRequest.a(reply, callback)
            7 -> PigeonApiWebChromeClient.h(reply, callback)
            8 -> PigeonApiWebViewClient.h(reply, callback)
            else -> PigeonApiWebViewClient.d(reply, callback)
        }
    }
}
