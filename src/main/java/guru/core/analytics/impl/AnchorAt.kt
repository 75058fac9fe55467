/*
 * Records named points on the elapsed-realtime clock and returns the milliseconds since one of
 * them. An unknown name gives zero, and PREDICTED_LAUNCHED starts two seconds before first use.
 */
package guru.core.analytics.impl

import android.os.SystemClock

data object AnchorAt {
    val anchors: MutableMap<String, Long> =
        mutableMapOf("PREDICTED_LAUNCHED" to SystemClock.elapsedRealtime() - 2000)
    fun mark(name: String) {
        anchors[name] = SystemClock.elapsedRealtime()
    }

    fun elapsedSince(name: String): Long {
        val now = SystemClock.elapsedRealtime()
        val anchor = anchors[name] ?: now
        return now - anchor
    }
}
