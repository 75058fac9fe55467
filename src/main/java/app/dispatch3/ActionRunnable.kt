/*
 * ActionRunnable picks one of six actions by `kind` and runs it on `run()`. Kinds 0, 1, 2 and 4
 * each make one static call, and any other kind calls `qc.f()`. Kind 3 starts event dispatch once:
 * it saves session_start and, on a first open, first_open. It then saves an SDK-init-complete
 * event and drains `EventSink.pendingEvents`. It shares `EventSink.uploading` and `pendingEvents`
 * with CallbackRunnable kind 22: until `uploading` flips to true, that case queues events instead
 * of saving them, and this case later saves them.
 */
package app.dispatch3

import android.os.SystemClock
import com.appsflyer.internal.AFj1rSDK
import com.facebook.AccessTokenManager
import com.inmobi.media.k3_2
import com.inmobi.media.qc
import com.ogury.ad.internal.m4_2
import stats.EventCounter
import events.EventOptions
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.impl.AnchorAt as Anchor
import guru.core.analytics.impl.EventSink
import timber.log.Timber

/**
 * `kind` alone selects the action. Any value outside 0 to 4 takes the last branch, so kind 7 and
 * kind -1 both call `qc.f()`.
 */
class ActionRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> m4_2.a()
            1 -> AFj1rSDK.d()
            2 -> AccessTokenManager.c()
            3 -> run {
                // Runs only once; events delivered before this point wait in pendingEvents
                if (EventSink.uploading.compareAndSet(false, true)) {
                    Timber.d("EventDispatcher started!")
                    // The value from `nextDailySequence()` is sent as the session_number param of
                    // the session_start event.
                    val sessionNumber = EventSink.nextDailySequence()
                    val sessionParams = mapOf("session_number" to sessionNumber)
                    val sessionStartEvent = EventItem("session_start", params = sessionParams)
                    EventSink.saveEvent(sessionStartEvent, EventOptions(0), elapsedMillis = Anchor.elapsedSince("SESSION_START"))
                    // Only an explicit true emits first_open. Setting the flag to false right
                    // after makes later dispatcher starts skip this block, and listeners hear
                    // `EVENT_FIRST_OPEN` once with a null payload.
                    if (EventSink.preferencesManager.isFirstOpen == true) {
                        val firstOpenEvent = EventItem("first_open")
                        EventSink.saveEvent(firstOpenEvent, EventOptions(0), elapsedMillis = Anchor.elapsedSince("SESSION_START"))
                        EventSink.preferencesManager.isFirstOpen = false
                        EventHandler.getInstance().notifyListeners(AnalyticsCode.EVENT_FIRST_OPEN, null)
                    }
                    // Time between the SDK_INIT and SDK_INIT_COMPLETED anchors; a missing anchor counts as now
                    val currentTime = SystemClock.elapsedRealtime()
                    val sdkInitCompletedTime = Anchor.anchors["SDK_INIT_COMPLETED"] ?: currentTime
                    val sdkInitTime = Anchor.anchors["SDK_INIT"] ?: currentTime
                    // With SDK_INIT at 1000 and SDK_INIT_COMPLETED at 1450, the duration is 450.
                    // If only SDK_INIT_COMPLETED is missing and now is 2000, it is 1000. If both
                    // are missing, it is 0. The result param is always "success".
                    val initDuration = sdkInitCompletedTime - sdkInitTime
                    val supplement = mapOf("duration" to initDuration, "result" to "success")
                    val sdkInitCompleteEvent = EventItem("guru_sdk_init_complete", params = supplement)
                    val options = EventOptions(0)
                    EventSink.saveEvent(sdkInitCompleteEvent, options, Anchor.elapsedSince("SDK_INIT_COMPLETED"))
                    val pendingQueue = EventSink.pendingEvents
                    Timber.d("EventDispatcher dispatchPendingEvent ${pendingQueue.size}!")
                    if (pendingQueue.isNotEmpty()) {
                        // Polling until null takes every event still in the queue, including ones
                        // added while draining. After the compareAndSet above, CallbackRunnable
                        // kind 22 saves new events directly, so those can be saved before older
                        // queued ones finish draining.
                        var pendingEvent = pendingQueue.poll()
                        while (pendingEvent != null) {
                            // The age is measured from when the event was queued: queued at 5000
                            // and drained at 5300 gives elapsedMillis 300.
                            val elapsed = SystemClock.elapsedRealtime() - pendingEvent.timestampMillis
                            // `supplementParams` go in as `initScreenParams`, so the saved event
                            // carries the screen params held with the pending entry rather than
                            // current ones.
                            EventSink.saveEvent(pendingEvent.item, pendingEvent.options, elapsedMillis = elapsed, initScreenParams = pendingEvent.supplementParams)
                            pendingEvent = pendingQueue.poll()
                        }
                    }
                    // This is set only after the whole queue has been drained.
                    EventCounter.dispatcherStarted = true
                }
            }
            4 -> k3_2.Q()
            else -> qc.f()
        }
    }
}
