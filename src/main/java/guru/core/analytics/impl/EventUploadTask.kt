/*
 * Uploads one batch of stored events and then chains the next batch, returning a Flowable that the
 * poll loop subscribes to. The read cursor is the stored latestUploadedTs, and the batch size
 * comes from the engine. An empty batch, or a failed load, gives an empty Flowable and ends the
 * cycle. A loaded batch is marked for this session, sent as JSON, retried, given a fallback value
 * on error and handed to the engine's DAO hook. Only after that Flowable completes does the
 * deferred engine task start the next round.
 */
package guru.core.analytics.impl

import p5.EventDao

import guru.core.analytics.data.api.cronet.Function1Wrapper
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.utils.ApiParamUtils

import io.reactivex.Flowable

import java.util.concurrent.Callable

import callbacks.adapters.SwitchCallable as EngineTask
import org.reactivestreams.Publisher

/**
 * Event batch upload task
 * Loads the next batch of events from the database, marks it and uploads it
 */
internal class EventUploadTask(
    private val engine: EventEngine,
    private val eventDao: EventDao
) : Callable<Any> {

    override fun call(): Any {
        // A missing or negative stored timestamp counts as 0, so the load starts from the earliest
        // events; for example, -5 becomes 0.
        val fromTs = (engine.preferencesManager.latestUploadedTs ?: 0L).coerceAtLeast(0L)
        EventEngine.logDebug("uploadEvents2: load batch from ts=$fromTs")
        val events = try {
            eventDao.getSince(engine.batchSize, fromTs)
        } catch (e: Throwable) {
            // A load failure is reported to listeners and then treated as an empty batch, so the
            // cycle ends quietly instead of failing the stream.
            EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_LOAD_MARK, e.message)
            emptyList()
        }
        return if (events.isEmpty()) {
            EventEngine.logDebug("uploadEvents2: no events, finish current cycle")
            Flowable.empty<Any>()
        } else {
            EventEngine.logDebug("uploadEvents2: loaded ${events.size} events, start upload")
            // Mark the loaded batch with state 1 for the current session
            val ids = with(EventDao) { events.ids }
            // The whole batch is marked with state 1 under the current session id before the
            // request is sent.
            eventDao.markAll(EventInfoStore.getSessionId(), ids, 1)

            val body = ApiParamUtils.generateApiParam(events)
            val uploadSingle = engine.eventApi.sendJson(body)
                .doOnSuccess(Function1Callback(`EventEngine$uploadEventsInternal2$1`(events), 3))
            val handledSingle = uploadSingle
                .map(Function1Mapper(`EventEngine$uploadEventsInternal2$2`.INSTANCE, 4))
            // retryWhen works on the Flowable form, and singleOrError then turns it back into a
            // Single, which fails unless exactly one result arrives.
            val retried = handledSingle.toFlowable()
                .retryWhen(Function1Bridge(`EventEngine$uploadEventsInternal2$3`(engine), 2))
            val resultSingle = retried.singleOrError()
                .observeOn(EventEngine.uploadScheduler)
            // A fallback value is used when the upload still fails after retries, so the
            // concatenated chain below keeps running.
            val mapped = resultSingle.onErrorReturn(
                com.facebook.login.g_2(`EventEngine$uploadEventsInternal2$4`(events, engine), 3)
            ).map(Function1Wrapper(`EventEngine$uploadEventsInternal2$5`(events), 2))
            val uploadFlowable = mapped.toFlowable().doOnNext(
                com.facebook.login.g_2(`EventEngine$uploadEvents2$1$1`(engine, eventDao), 2)
            )
            // concatArray subscribes to the deferred task only after the upload Flowable
            // completes, so batches are loaded and sent one after another.
            Flowable.concatArray(
                uploadFlowable,
                Flowable.defer(EngineTask(engine, 2) as Callable<Publisher<Any>>)
            )
        }
    }
}
