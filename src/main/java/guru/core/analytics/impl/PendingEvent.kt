/*
 * Holds a queued event with its options and screen parameters. It is stamped on creation with
 * elapsed realtime, which wall-clock changes do not affect.
 */
package guru.core.analytics.impl

import android.os.SystemClock

import guru.core.analytics.data.model.EventItem

import events.EventOptions

/**
 * Event queued for delivery
 */
internal class PendingEvent(
    val item: EventItem,
    val options: EventOptions,
    val supplementParams: Map<String, Any?>
) {
    val timestampMillis: Long = SystemClock.elapsedRealtime()
}
