/*
 * Fans analytics codes out to one shared set of callbacks: trackEvent turns an optional map into
 * JSON and hands it, with the code's integer, to notifyListeners, which calls each registered
 * listener in turn.
 */
package guru.core.analytics.handler

import guru.core.analytics.utils.GsonUtil
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Distributes analytics codes to registered listeners.
 */
class EventHandler {

    /**
     * The copy-on-write set lets listeners be added or removed during a notification, and it keeps
     * the same lambda instance only once.
     */
    val listeners = CopyOnWriteArraySet<(Int, String?) -> Unit>()

    /**
     * Notifies all registered listeners of a code and its optional info.
     */
    fun notifyListeners(
        analyticsCode: AnalyticsCode,
        info: String?
    ) {
        if (listeners.isEmpty()) return

        listeners.forEach { listener ->
            listener(analyticsCode.code, info)
        }
    }

    fun trackEvent(code: AnalyticsCode, map: Map<String, *>?) {
        if (listeners.isEmpty()) return

        notifyListeners(
            code,
            if (map.isNullOrEmpty()) {
                null
            } else {
                GsonUtil.gson.toJson(map)
            }
        )

    }

    companion object {
        fun getInstance() = INSTANCE

        val INSTANCE: EventHandler by lazy {
            EventHandler()
        }
    }
}
