package guru.core.analytics.utils

import android.os.SystemClock

/**
 * Server-synced clock. GzipHeaderInterceptor sets driftMs (server time less elapsedRealtime) and
 * driftTimeMs (latest server time seen) from a response's Date; until then the device clock is used.
 */
object Clock {
    var driftMs = 0L
    var driftTimeMs = 0L

    fun currentTimeMillis(): Long =
        if (driftTimeMs == 0L) System.currentTimeMillis() else SystemClock.elapsedRealtime() + driftMs
}
