/*
 * Sends each OkHttp request through CronetHelper.cronetInterceptor when one is set, or to the
 * normal chain otherwise.
 */
package guru.core.analytics.data.api.cronet

import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import okhttp3.Interceptor
import okhttp3.Response

internal class CronetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Reading the field once into a local means a concurrent clear between the check and the
        // call cannot cause a null dereference.
        val myInterceptor = CronetHelper.cronetInterceptor
        return if (myInterceptor != null) {
            try {
                myInterceptor.intercept(chain)
            } catch (e: Exception) {
                EventHandler.getInstance().notifyListeners(
                    AnalyticsCode.ERROR_CRONET_INTERCEPTOR,
                    e.message
                )
                // The exception is rethrown, so the call fails as usual and the event is only a
                // record.
                throw e
            }
        } else chain.proceed(request)
    }
}
