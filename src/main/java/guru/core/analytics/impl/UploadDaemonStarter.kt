/*
 * Starts the upload polling loop, which merges timed ticks with forced-upload scenes from
 * EventSink. It then starts the event dispatcher and reports that work has started. The
 * subscription goes into the engine's compositeDisposable, and disposing that stops the loop.
 */
package guru.core.analytics.impl

import adapters.Function2Adapter

import app.dispatch3.ActionRunnable

import guru.core.analytics.data.local.Function1Adapter
import guru.core.analytics.data.local.Function1Transformer
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Pure RxJava background scheduling implementation
 *
 * Uses Flowable.interval for timed upload polling
 */
internal class UploadDaemonStarter(
    private val engine: EventEngine,
    private val startUploadDelayInSecond: Long?
) : Runnable {

    override fun run() {
        with(engine) {
            Timber.d("startWork")

            val period = uploadPeriodInSeconds
            EventEngine.logDebug("pollEvents()!! $period $batchSize")
            // Poll periodically, combined with forced upload scenes
            val intervalFlowable = Flowable.interval(5L, period, TimeUnit.SECONDS).onBackpressureDrop()
            val forceFlowable = EventSink.sceneSubject.toFlowable(BackpressureStrategy.DROP)
                .map(Function1Adapter(`EventEngine$pollEvents$forceFlowable$1`.INSTANCE, 2))
            // combineLatest emits only once both the tick stream and the scene stream have
            // produced a value; after that it emits on each new value from either.
            val combined = Flowable.combineLatest(
                intervalFlowable,
                forceFlowable,
                Function2Adapter(`EventEngine$pollEvents$1`(this), 15)
            ).onBackpressureDrop()
            val pollFlowable = combined.filter(
                com.unity3d.ads.core.data.datasource.a_2(`EventEngine$pollEvents$2`.INSTANCE, 3)
            )
            // concatMap runs each accepted poll's upload Flowable to completion before starting
            // the next one, so uploads never overlap.
            val disposable = pollFlowable.concatMap(Function1Transformer(`EventEngine$pollEvents$3`(this), 1))
                .subscribe(
                    Function1Consumer(`EventEngine$pollEvents$4`.INSTANCE, 0),
                    Function1Callback(`EventEngine$pollEvents$5`.INSTANCE, 2)
                )
            compositeDisposable.add(disposable)
            // The dispatcher starts once polling listens, so its emergency scenes are not lost.
            EventSink.executor.execute(ActionRunnable(3))
            Timber.d("UploadEventDaemon started!!")

            // Notify upload daemon start event
            val params: Map<String, Any?> = mapOf(
                "startUploadDelayInSecond" to startUploadDelayInSecond
            )
            // The reported delay may be null when none was given.
            EventHandler.getInstance().trackEvent(
                AnalyticsCode.STATE_START_WORK,
                params
            )
        }
    }
}
