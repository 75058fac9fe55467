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

import events.EventOptions
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import stats.EventCounter
import java.util.concurrent.ConcurrentHashMap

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
     * @param elapsedMillis Time since the event happened
     * @param initScreenParams Extra screen context info
     * */
    fun saveEvent(
        item: EventItem,
        options: EventOptions,
        elapsedMillis: Long = 0L,
        initScreenParams: Map<String, Any?> = EventInfoStore.getScreenParams().toMap()
    ) {
        // 1. Construct Event Entity
        val event = EventInfoStore.buildEvent(item, options.level, elapsedMillis, initScreenParams)
        // Throws if the database instance is not yet created. The insert comes before the
        // counters, so counts only grow once the row is stored.
        GuruAnalyticsDatabase.instance!!.getDao().insert(event)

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
    fun nextDailySequence(): Int {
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

    /** forceUpload's scenes go to the same poll as the emergency marks. */
    val forceUploadSubject get() = sceneSubject

    /** Saves the event, or queues it until the dispatcher has started (ActionRunnable kind 3). */
    fun processEvent(eventItem: EventItem, eventOptions: EventOptions) {
        if (uploading.get()) {
            EventEngine.logDebug("EventDispatcher deliverEvent!")
            saveEvent(eventItem, eventOptions)
        } else {
            EventEngine.logDebug("EventDispatcher deliverEvent pending!")
            pendingEvents.offer(PendingEvent(eventItem, eventOptions, EventInfoStore.getScreenParams().toMutableMap()))
        }
    }

    /** A user property travels in every later event's app info. */
    fun processProperty(name: String, value: String) {
        (EventInfoStore.appInfoSubject.value ?: ConcurrentHashMap()).put(name, value)
    }

    fun processRemoveProperties(keys: Set<String>) {
        for (key in keys) {
            (EventInfoStore.appInfoSubject.value ?: ConcurrentHashMap()).remove(key)
        }
    }

    /** The stored total is where this process's counting goes on from. */
    fun restoreState() {
        EventCounter.totalCount = preferencesManager.eventCountAll ?: 0
    }

    fun onNetworkChanged(networkTypes: List<String>) {
        val connected = networkTypes.contains("wifi") || networkTypes.contains("mobile") || networkTypes.contains("ethernet")
        if (connected == EventCounter.connected) return
        EventCounter.connected = connected
        EventHandler.getInstance().notifyListeners(if (connected) AnalyticsCode.NETWORK_AVAILABLE else AnalyticsCode.NETWORK_LOST, networkTypes.toString())
    }
}
