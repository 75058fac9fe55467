package guru.core.analytics.data.api.cronet

import android.content.Context
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler

/** Runs when the Cronet provider is installed: requests then go through Cronet's interceptor. */
class CronetInitListener(private val context: Context, private val callback: ((Any?) -> Unit)?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        CronetHelper.cronetInterceptor = com.google.net.cronet.okhttptransport.CronetInterceptor()
        callback?.invoke(true)
        EventHandler.getInstance().notifyListeners(AnalyticsCode.CRONET_INIT_SUCCESS, null)
    }
}
