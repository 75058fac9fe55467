/*
 * Adapts one nullable callback to four callback interfaces: RxJava's Consumer and Function, the
 * Play services OnFailureListener, and the Flutter BasicMessageChannel.Reply. accept and apply
 * pass their argument straight to the callback, and apply casts the result to a List. onFailure
 * reports a failed Cronet install by clearing the shared CronetHelper.cronetInterceptor, passing
 * false to the callback and notifying EventHandler. reply picks a Pigeon API static method based
 * on replyCode and hands it the reply object and the callback.
 */
package guru.core.analytics.data.api.cronet

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as Mapper
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

internal class CronetCallback(
    private val callback: ((Any?) -> Any?)?,
    private val replyCode: Int
) : Mapper<Any, List<*>>, OnFailureListener, Consumer<Any?>, BasicMessageChannel.Reply<Any?> {
    override fun accept(obj: Any?) {
        // The not-null assertion throws NullPointerException when this instance was built with a
        // null callback.
        callback!!.invoke(obj)
    }

    override fun apply(p0: Any): List<*> {
        // The cast fails if the callback returns null or anything that is not a List.
        return callback!!.invoke(p0) as List<*>
    }

    override fun onFailure(it: Exception) {
        // Once this is null, CronetInterceptor sends every request straight to chain.proceed.
        CronetHelper.cronetInterceptor = null
        // This is a safe call, unlike in accept and apply, so a null callback is fine on the
        // failure path.
        callback?.invoke(false)
        EventHandler.getInstance().notifyListeners(
            AnalyticsCode.CRONET_INIT_FAIL,
            it.message
        )
    }

    override fun reply(obj: Any?) {
        // Only the codes 3 to 8 have their own branch; any other value goes to the else branch,
        // including the 0 that CronetHelper passes.
        when (replyCode) {
            3 -> PigeonApiCookieManager.a(obj, callback)
            4 -> PigeonApiFlutterAssetManager.a(obj, callback)
            5 -> PigeonApiSslCertificateDName.a(obj, callback)
            6 -> PigeonApiView.a(obj, callback)
            7 -> PigeonApiWebChromeClient.c(obj, callback)
            8 -> PigeonApiWebViewClient.l(obj, callback)
            else -> PigeonApiWebViewClient.o(obj, callback)
        }
    }
}
