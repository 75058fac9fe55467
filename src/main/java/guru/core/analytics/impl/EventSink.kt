package guru.core.analytics.impl

import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.utils.Connectivity

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import model.EventCounter
import model.EventOptions

/**
 * EventSink Context Object
 *
 * Centralizes event saving, emergency marking and forced upload triggers.
 */
internal data object EventSink {
    lateinit var preferencesManager: PreferencesManager
    lateinit var connectivity: Connectivity

    /**
     * A PublishSubject replays nothing, so scenes emitted before polling subscribes are lost.
     */
    val sceneSubject: PublishSubject<String> = PublishSubject.create()

    val pendingEvents: ConcurrentLinkedDeque<PendingEvent> = ConcurrentLinkedDeque()
    val uploading: AtomicBoolean = AtomicBoolean(false)

    // Global single thread
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val initialized: AtomicBoolean = AtomicBoolean(false)

    var todayCount: Int? = null
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

    /**
     * Unified event saving
     *
     * @param item Event item
     * @param options Event options (upload level)
     * @param ts Timestamp
     * @param info Extra screen context info
     * */
    fun saveEvent(
        item: EventItem,
        options: EventOptions,
        ts: Long = 0L,
        info: Map<String, Any?> = EventInfoStore.getScreenParams().toMap()
    ) {
        // 1. Construct Event Entity
        val event = EventInfoStore.buildEvent(item, options.level, ts, info)
        // Throws if the database instance is not yet created. The insert comes before the
        // counters, so counts only grow once the row is stored.
        GuruAnalyticsDatabase.instance!!.eventDao().insert(event)

        // The persisted total across runs. A null stored value counts as 0.
        val total = (preferencesManager.eventCountAll ?: 0) + 1
        preferencesManager.eventCountAll = total
        EventCounter.totalCount = total
        EventCounter.sessionCount++
        // 2. emergency / delivered mark
        if (options.level == 0) {
            EventEngine.logInfo("EMERGENCE: ${item.eventName} forceUpload")
            sceneSubject.onNext("EMERGENCE")
        } else if ((total and 0x1F) == 0x1F) {
            EventEngine.logInfo("Already delivered $total events!! forceUpload")
            sceneSubject.onNext("DELIVERED")
        }
    }

    /**
     * Today's session number is computed once per process and cached in todayCount. On a new day,
     * or with no stored date, it restarts at 1 and saves the date. Otherwise it is the stored
     * count plus 1, so 3 becomes 4.
     */
    fun getTodayCount(): Int {
        if (todayCount != null) return todayCount!!
        val sessionDate = preferencesManager.sessionDate ?: ""
        val now = Date()
        val next = if (sessionDate != dateFormat.format(now)) {
            preferencesManager.sessionDate = dateFormat.format(now)
            1
        } else {
            preferencesManager.sessionCount?.plus(1) ?: 1
        }
        preferencesManager.sessionCount = next
        todayCount = next
        return next
    }
}
