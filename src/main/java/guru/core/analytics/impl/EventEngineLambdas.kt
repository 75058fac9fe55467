/*
 * Each step takes and returns Any?, so the Rx adapters can wrap it. The poll steps turn ticks and
 * scenes into the enableUpload flag and then an upload. The batch steps produce a success flag:
 * true from the response step, false from the failure step. The next step pairs that flag with the
 * batch's rows, and the last step deletes and counts the rows only when the flag is true.
 */
package guru.core.analytics.impl

import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.db.model.EventEntity
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import p5.EventDao
import stats.EventCounter

// The steps of EventEngine's polling (UploadDaemonStarter) and of one batch upload
// (EventUploadTask), under the names those classes use.

/** A forced-upload scene, passed on as the poll's latest scene. */
class `EventEngine$pollEvents$forceFlowable$1` : (Any?) -> Any? {
    /**
     * Logs the scene and returns it unchanged. The step keeps no state, so one shared INSTANCE
     * serves.
     */
    override fun invoke(scene: Any?): Any? {
        EventEngine.logDebug("forceUpload: $scene")
        return scene
    }

    companion object {
        val INSTANCE = `EventEngine$pollEvents$forceFlowable$1`()
    }
}

/** Each tick or scene: whether uploading is on. */
class `EventEngine$pollEvents$1`(private val engine: EventEngine) : (Any?, Any?) -> Any? {
    /**
     * Uses its inputs only for logging and reads enableUpload at call time, so setEnableUpload
     * takes effect on the next tick or scene.
     */
    override fun invoke(tick: Any?, scene: Any?): Any? {
        EventEngine.logDebug("pollEvents tick=$tick scene=$scene enableUpload=${engine.enableUpload}")
        return engine.enableUpload
    }
}

class `EventEngine$pollEvents$2` : (Any?) -> Any? {
    /**
     * A non-Boolean input throws ClassCastException.
     */
    override fun invoke(enabled: Any?): Any? = enabled as Boolean

    companion object {
        val INSTANCE = `EventEngine$pollEvents$2`()
    }
}

/** An enabled poll uploads what is stored, serially when the engine says so. */
class `EventEngine$pollEvents$3`(private val engine: EventEngine) : (Any?) -> Any? {
    /**
     * Reads useSerialUpload on every call: serial mode posts one row at a time, otherwise
     * batchLimit rows.
     */
    override fun invoke(enabled: Any?): Any? =
        if (engine.useSerialUpload) engine.uploadEventsSerial() else engine.uploadEvents(engine.batchLimit)

    companion object {
        // The !! makes a step that returns null throw NullPointerException.
        @JvmStatic
        fun pollEventsStep3(value: Any?, fn: (Any?) -> Any?): Any = fn(value)!!
    }
}

class `EventEngine$pollEvents$4` : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = EventEngine.logDebug("pollEvents: $result")

    companion object {
        val INSTANCE = `EventEngine$pollEvents$4`()
    }
}

class `EventEngine$pollEvents$5` : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = EventEngine.log("pollEvents error: $error")

    companion object {
        val INSTANCE = `EventEngine$pollEvents$5`()
    }
}

class `EventEngine$uploadEventsInternal2$1`(private val events: List<EventEntity>) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = EventEngine.logDebug("uploaded ${events.size} events")
}

class `EventEngine$uploadEventsInternal2$2` : (Any?) -> Any? {
    /**
     * Turns any response into true, the success flag that the pairing step reads.
     */
    override fun invoke(response: Any?): Any? = true

    companion object {
        val INSTANCE = `EventEngine$uploadEventsInternal2$2`()
    }
}

/** A failed post is tried twice more, 1 s and then 2 s later; after that the error goes on. */
class `EventEngine$uploadEventsInternal2$3`(private val engine: EventEngine) : (Any?) -> Any? {
    /**
     * Zips each error with 1 to 3. Errors 1 and 2 add one retry each and wait 1 s and then 2 s on
     * uploadScheduler, and error 3 is rethrown. A batch that fails every time therefore adds 2 to
     * retries.
     */
    override fun invoke(errors: Any?): Any? = (errors as Flowable<Throwable>)
        .zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Pair<Throwable, Int>> { e, n -> e to n })
        .flatMap { (error, attempt) ->
            if (attempt > 2) Flowable.error(error) else {
                EventCounter.retries++
                Flowable.timer(attempt.toLong(), TimeUnit.SECONDS, EventEngine.uploadScheduler)
            }
        }

    companion object {
        /**
         * A fn result that is not a Publisher throws ClassCastException.
         */
        @JvmStatic
        fun uploadEventsInternal2Step3(value: Any, fn: (Any?) -> Any?) = fn(value) as org.reactivestreams.Publisher<Any>
    }
}

/** Upload failed: the rows go back to status 0 for another attempt, and the failure is reported. */
class `EventEngine$uploadEventsInternal2$4`(private val events: List<EventEntity>, private val engine: EventEngine) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        // Fetches the DAO at call time, so a null database instance throws here.
        val dao = GuruAnalyticsDatabase.instance!!.getDao()
        with(EventDao) { dao.markAll(EventInfoStore.getSessionId(), events.ids, 0) }
        // With uploadFailed set, EventEngine.e returns an empty Flowable and the chain of batches
        // ends.
        engine.uploadFailed = true
        EventHandler.getInstance().notifyListeners(AnalyticsCode.UPLOAD_FAIL, (error as Throwable).message)
        return false
    }
}

class `EventEngine$uploadEventsInternal2$5`(private val events: List<EventEntity>) : (Any?) -> Any? {
    /**
     * The pair tells the delete step exactly which rows this post carried.
     */
    override fun invoke(success: Any?): Any? = (success as Boolean) to events
}

/** Uploaded rows leave the table and are counted. */
class `EventEngine$uploadEvents2$1$1`(private val engine: EventEngine, private val eventDao: EventDao) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val (success, events) = result as Pair<Boolean, List<EventEntity>>
        // A failed batch keeps its rows, neither deleted nor counted.
        if (!success) return Unit
        eventDao.delete(events)
        // Adds to the stored total: 40 stored plus a batch of 10 gives 50. A missing stored value
        // counts as 0.
        val uploaded = (engine.preferencesManager.eventCountUploaded ?: 0) + events.size
        engine.preferencesManager.eventCountUploaded = uploaded
        EventCounter.uploadedCount = uploaded
        // Rises by one for each successful post, whatever its size.
        EventCounter.batchCount++
        events.forEach(EventEngine.UploadLog::onEventUploaded)
        EventHandler.getInstance().trackEvent(AnalyticsCode.UPLOAD_SUCCESS, mapOf("count" to events.size))
        return Unit
    }
}
