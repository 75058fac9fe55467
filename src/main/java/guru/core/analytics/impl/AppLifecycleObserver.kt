/*
 * Reacts to lifecycle events from the owner it observes. On resume it restarts a five-second
 * foreground ticker on the FgHelper scheduler and resumes screen-time tracking. On pause it stops
 * the ticker and adds the open span to the accumulated duration. Start and pause are also
 * forwarded to EventHandler listeners.
 */
package guru.core.analytics.impl

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import stats.EventCounter
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AppLifecycleObserver(
    val monitor: AppLifecycleMonitor
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Timber.v("AppLifecycleMonitor_ON_START")
                EventHandler.getInstance().notifyListeners(AnalyticsCode.LIFECYCLE_START, null)
            }
            Lifecycle.Event.ON_RESUME -> {
                Timber.v("AppLifecycleMonitor_ON_RESUME")
                val fgHelper = monitor.fgHelper
                // reset runs before resumedAt is set, and the ticker's first tick comes five
                // seconds after resume.
                fgHelper.reset()
                fgHelper.resumedAt.set(SystemClock.elapsedRealtime())
                // Any ticker left from a resume without a matching pause is disposed first, so one
                // subscription runs at a time.
                fgHelper.subscriber?.dispose()
                fgHelper.subscriber = Flowable.interval(5, 5, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .subscribeOn(FgHelper.scheduler)
                    .subscribe(fgHelper.UserActiveHandler(), fgHelper.onUserActiveError)
                EventCounter.resumed = true
                monitor.screenMonitor?.apply {
                    Timber.tag("ScreenMonitor").d("app.foreground")
                    contextManager.apply {
                        trackTime = true
                        // The timer starts only when a screen is shown and no span is open, so a
                        // second resume does not restart a running span.
                        if (currentScreen != null && transitionStart == null) {
                            transitionStart = clock.elapsedRealtime()
                        }
                    }
                    syncContext()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                Timber.v("AppLifecycleMonitor_ON_PAUSE")
                val fg = monitor.fgHelper
                fg.pause()
                fg.subscriber?.dispose()
                fg.subscriber = null
                monitor.screenMonitor?.apply {
                    Timber.tag("ScreenMonitor").d("app.background")
                    contextManager.apply {
                        // This adds the open span: a resume at 10000 ms and a pause at 13500 ms
                        // adds 3500. Clearing transitionStart afterwards stops a repeated pause
                        // from adding it twice.
                        transitionStart?.let { s ->
                            accumulatedDuration += clock.elapsedRealtime() - s
                            transitionStart = null
                        }
                        trackTime = false
                    }
                    syncContext()
                }
                // Listeners are notified after the screen state has been synced for the
                // background.
                EventHandler.getInstance().notifyListeners(AnalyticsCode.LIFECYCLE_PAUSE, null)
            }
            Lifecycle.Event.ON_STOP -> Timber.v("AppLifecycleMonitor_ON_STOP")
            else -> {}
        }
    }
}
