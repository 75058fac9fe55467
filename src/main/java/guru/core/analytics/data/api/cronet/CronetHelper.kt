/*
 * Installs the Cronet provider through Play services and reports how the install ends. The
 * returned Task gets a success listener that wraps CronetInitListener, and a CronetCallback as its
 * failure listener, which clears cronetInterceptor and sends false. If installProvider throws
 * synchronously, the callback gets false and a CRONET_INIT_EXCEPTION event is sent.
 */
package guru.core.analytics.data.api.cronet

import android.content.Context
import com.facebook.login.g_2
import com.google.android.gms.net.CronetProviderInstaller
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler

object CronetHelper {
    /**
     * CronetInterceptor reads this on each request, and null means requests skip Cronet.
     */
    var cronetInterceptor: okhttp3.Interceptor? = null

    fun install(context: Context, callback: ((Any?) -> Unit)?) {
        // Always true; the else branch clears the interceptor when Cronet is off
        val enabled: Boolean? = true
        if (enabled == true) {
            try {
                // Replies arrive later on the Task, so install returns before the outcome is
                // known.
                CronetProviderInstaller.installProvider(context)
                    .addOnSuccessListener(g_2(CronetInitListener(context, callback), 1))
                    .addOnFailureListener(CronetCallback(callback, 0))
            } catch (e: Exception) {
                // This catches only exceptions thrown while starting the install, not failures
                // reported later through the Task.
                callback?.invoke(false)
                EventHandler.getInstance().notifyListeners(
                    AnalyticsCode.CRONET_INIT_EXCEPTION,
                    e.message
                )
            }
        } else {
            cronetInterceptor = null
        }
    }
}
