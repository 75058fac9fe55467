package app.dynamiclinks.support

import android.content.Context
import app.callbacks.DynamicLinkClient

/**
 * Holds the one DynamicLinkClient of the process, made with the application context on the
 * first call.
 */
object DynamicLinkSupport {
    @Volatile
    private var client: DynamicLinkClient? = null

    fun prepare(context: Context): DynamicLinkClient = client ?: synchronized(this) {
        client ?: DynamicLinkClient(context.applicationContext).also { client = it }
    }
}
