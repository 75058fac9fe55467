package guru.core.analytics.impl

import android.content.Context

/**
 * Monitors the app lifecycle.
 *
 * @param context Context passed to [FgHelper].
 */
class AppLifecycleMonitor(context: Context) {
    /**
     * Lazy, so FgHelper is built on first access rather than at construction.
     */
    val fgHelper: FgHelper by lazy {
        FgHelper(context)
    }

    val lifecycleObserver = AppLifecycleObserver(this)

    var screenMonitor: ScreenMonitor? = null
}
