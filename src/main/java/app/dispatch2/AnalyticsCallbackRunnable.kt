/*
 * Forwards a callback's integer code and optional error text to the Dart side by calling
 * onAnalyticsCallback on the plugin's method channel, with both values sent in one map.
 */
package app.dispatch2

import app.dispatch2.GuruAnalyticsPlugin as GappAnalyticsPlugin

class AnalyticsCallbackRunnable(
    val gappAnalytics: GappAnalyticsPlugin,
    val code: Int,
    val errorInfo: String?
) : Runnable {
    override fun run() {
        // channel — lateinit: до инициализации обращение к нему бросает исключение
        gappAnalytics.channel.invokeMethod(
            "onAnalyticsCallback",
            mapOf(
                "code" to code,
                "errorInfo" to errorInfo
            )
        )
    }
}
