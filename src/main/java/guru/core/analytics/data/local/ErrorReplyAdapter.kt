/*
 * Adapts a callback that returns nothing into an RxJava Consumer and a Flutter channel reply.
 * accept calls the callback with the value as it is, null included; reply passes the reply value
 * and the callback to a static PigeonApi method chosen by type.
 */
package guru.core.analytics.data.local

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebResourceResponse
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import io.reactivex.functions.Consumer

class ErrorReplyAdapter<T>(private val callback: (T?) -> Unit, private val type: Int) :
    Consumer<T>,
    BasicMessageChannel.Reply<T> {
    override fun accept(t: T?) {
        callback(t)
    }

    override fun reply(reply: T?) {
        // Types 1 to 5 each map to their own route; any other type goes to the else branch.
        when (type) {
            1 -> PigeonApiSslCertificate.a(reply, callback)
            2 -> PigeonApiSslError.a(reply, callback)
            3 -> PigeonApiWebChromeClient.d(reply, callback)
            4 -> PigeonApiWebResourceResponse.a(reply, callback)
            5 -> PigeonApiWebView.a(reply, callback)
            else -> PigeonApiWebViewClient.q(reply, callback)
        }
    }
}
