/*
 * Wraps one nullable callback as an RxJava Consumer, an RxJava Function and a Flutter channel
 * reply. accept and apply both take a nullable value and call the callback directly, with only
 * apply returning its result. reply sends the reply value and the callback to a static PigeonApi
 * method chosen by type.
 */
package guru.core.analytics.data.local

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class WebViewReplyAdapter<T, R>(private val callback: (T?) -> R?, private val type: Int) :
    Consumer<T>,
    Function<T, R?>,
    BasicMessageChannel.Reply<T> {
    override fun accept(t: T?) {
        callback(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T?): R? {
        return when (type) {
            1 -> callback(t)
            else -> callback(t)
        }
    }

    override fun reply(reply: T?) {
        // Types 5 to 10 each have their own route; any other value, including 1, goes to the else
        // branch.
        when (type) {
            5 -> PigeonApiClientCertRequest.a(reply, callback)
            6 -> PigeonApiCustomViewCallback.a(reply, callback)
            7 -> PigeonApiHttpAuthHandler.a(reply, callback)
            8 -> PigeonApiWebChromeClient.i(reply, callback)
            9 -> PigeonApiWebSettings.a(reply, callback)
            10 -> PigeonApiWebView.b(reply, callback)
            else -> PigeonApiWebViewClient.f(reply, callback)
        }
    }
}
