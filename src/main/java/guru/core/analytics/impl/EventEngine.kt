package guru.core.analytics.impl

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import guru.core.analytics.data.api.GuruApi
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.db.model.EventEntity
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.utils.ApiParamUtils
import guru.core.analytics.utils.Clock
import guru.core.analytics.utils.Connectivity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher
import stats.EventCounter
import timber.log.Timber

/**
 * Drives the stored events: expiry on start, the session_active post, and batch uploads of
 * batchLimit rows polled every uploadPeriodInSeconds (UploadDaemonStarter, EventUploadTask).
 */
class EventEngine(
    val context: Context,
    val batchLimit: Int,
    val uploadPeriodInSeconds: Long,
    val eventExpiredInDays: Int,
    val eventApi: GuruApi
) {
    val preferencesManager: PreferencesManager = PreferencesManager.getInstance(context)
    var enableUpload = true
    var useSerialUpload = false
    /** Rows per post of the upload under way: batchLimit, 1 when serial, or the worker's count. */
    var batchSize = batchLimit
    val started = AtomicBoolean(false)
    val disposables = CompositeDisposable()
    val compositeDisposable get() = disposables
    val connectivity = Connectivity.getInstance(context)
    internal val appLifecycleMonitor = AppLifecycleMonitor(context)

    private val eventDao get() = GuruAnalyticsDatabase.instance!!.getDao()

    /** Expiry before the first upload. */
    fun prepareEvents(): Single<Pair<Int?, Int?>> = validateEvents()
        .doOnError { EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_DELETE_EXPIRED, it.message) }

    /**
     * Deletes rows older than eventExpiredInDays and resets rows left marked by other sessions;
     * emits (deleted, reset).
     */
    fun validateEvents(): Single<Pair<Int?, Int?>> = Single.create<Pair<Int?, Int?>> { emitter ->
        val currentTime = Clock.currentTimeMillis()
        val timeAgo: Long = currentTime - eventExpiredInDays * 24 * 60 * 60 * 1000L
        log("validateEvents $currentTime $timeAgo $eventExpiredInDays")
        val result: Pair<Int?, Int?> = eventDao.countBoth(timeAgo)
        if (result.first!! > 0) {
            val count = (preferencesManager.eventCountDeleted ?: 0) + result.first!!
            preferencesManager.eventCountDeleted = count
            EventCounter.deleted = count
            EventCounter.sessionDeleted += result.first!!
            EventHandler.getInstance().trackEvent(
                AnalyticsCode.DELETE_EXPIRED, mapOf(
                    "expiredCount" to result.first!!,
                    "allDeleteCount" to count,
                )
            )
        }
        emitter.onSuccess(result)
    }.subscribeOn(scheduler)

    /** Posts session_active at once; if that fails before one was sent, the ActiveWorker does it. */
    fun startSession() {
        val sup = mapOf(
            "uploaded" to EventCounter.uploadedCount,
            "total" to EventCounter.totalCount,
            "uid" to EventInfoStore.getStoredId("uid").orEmpty(),
            "fid" to EventInfoStore.getStoredId("firebaseId").orEmpty(),
            "method" to "session",
            "server" to EventCounter.server
        )
        val event = EventInfoStore.buildEvent(EventItem("session_active", params = sup), 5)
        disposables.add(eventApi.sendJson(ApiParamUtils.generateApiParam(listOf(event)))
            .subscribeOn(uploadScheduler)
            .subscribe({
                UploadLog.onEventUploaded(event)
                EventHandler.getInstance().notifyListeners(AnalyticsCode.EVENT_SESSION_ACTIVE, null)
                sessionActiveSent = true
            }, { error ->
                log("active error! $error")
                EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_SESSION_START_ERROR, error.message)
                if (!sessionActiveSent) dispatchActiveWorker()
            }))
    }

    /** Hands session_active to the ActiveWorker, which runs once the network is connected. */
    fun dispatchActiveWorker() {
        val request = OneTimeWorkRequest.Builder(ActiveWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag("AnalyticsActive")
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("guru_analytics_active", ExistingWorkPolicy.KEEP, request)
    }

    fun startUploading(startUploadDelayInSecond: Long?) = UploadDaemonStarter(this, startUploadDelayInSecond).run()

    /** Set when a post has failed: this cycle stops, and the rows wait for the next poll. */
    @Volatile
    var uploadFailed = false

    /** Uploads the stored events in posts of count rows until none is left. */
    fun uploadEvents(count: Int): Flowable<Any> = Flowable.defer {
        batchSize = count
        uploadFailed = false
        EventUploadTask(this, eventDao).call() as Publisher<Any>
    }

    fun uploadEventsSerial(): Flowable<Any> = uploadEvents(1)

    /** The next batch, after a post has finished. */
    fun e(): Flowable<Any> = if (uploadFailed) Flowable.empty() else uploadEvents(batchSize)

    companion object {
        val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        val uploadScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        @Volatile
        var sessionActiveSent = false

        fun log(message: String) = Timber.tag("EventEngine").i(message)
        fun logInfo(message: String) = Timber.tag("EventEngine").i(message)
        fun logDebug(message: String) = Timber.tag("EventEngine").d(message)
    }

    /** Writes each uploaded event to the event log (event.dat when the persistent tree is planted). */
    object UploadLog {
        fun onEventUploaded(event: EventEntity) = timber.log.Timber.log(1000, event.json)
    }
}
