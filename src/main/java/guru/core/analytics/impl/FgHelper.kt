package guru.core.analytics.impl

import android.content.Context
import android.os.SystemClock
import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import events.EventOptions
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import timber.log.Timber

class FgHelper(context: Context) {

	private val preferences by lazy { PreferencesManager.getInstance(context) }
	private val lastElapsed = AtomicLong(SystemClock.elapsedRealtime())
	private val active = AtomicBoolean(false)

	var subscriber: Disposable? = null
	val resumedAt get() = lastElapsed

	/** A new foreground span: the next pause reports again. */
	fun reset() {
		active.set(false)
	}


	fun pause() {
		// Only the first call after each reset() gets past this check.
		if (active.compareAndSet(false, true)) {
			val elapsedRealtimeMs = SystemClock.elapsedRealtime()
			val latest = lastElapsed.getAndSet(elapsedRealtimeMs)
			// Reports at least 1 ms, even if the clock has not moved. For example, 5000 - 5000
			// gives 1.
			val duration = max(1, elapsedRealtimeMs - latest)
			// A stored total that cannot be read counts as 0. The stored gap shares this baseline,
			// so the larger one is taken. For example, a stored 40_000 and 42_000 gives 42_000.
			val total = max(runCatching { preferences.preferences.getLong("total_duration_fg_event", 0L) }.getOrElse { 0L }, duration)
			// Cleared before reporting so the stored part is not counted again.
			preferences.totalDurationFgEvent = 0
			if (total > 0) reportDuration(total)
		}
	}


	fun onUserActive(elapsedRealtimeMs: Long) {
		val currentSubscriber = subscriber
		if (currentSubscriber != null) {
			// The baseline moves even when nothing is reported. Time is reported only if it went
			// forward.
			val latest = lastElapsed.getAndSet(elapsedRealtimeMs)
			if (elapsedRealtimeMs > latest) {
				reportDuration(elapsedRealtimeMs - latest)
				preferences.totalDurationFgEvent = 0
			}
		} else {
			// With no subscriber this only logs, and the baseline stays where it is.
			Timber.tag("FgHelper").w("inactive fg helper")
		}
	}


	val onUserActiveError: (Throwable) -> Unit = { error: Throwable ->
		Timber.tag("FgHelper").e(error)
	}

	inner class UserActiveHandler : (Long) -> Unit {
		override fun invoke(tick: Long) {
			val elapsedRealtimeMs = SystemClock.elapsedRealtime()
			// A gap under a minute replaces the stored total rather than adding to it, so pause()
			// can include it. For example, 45_000 is stored, while 61_000 is reported.
			val duration = elapsedRealtimeMs - lastElapsed.get()
			Timber.tag("FgHelper").d("refresh: ${duration}")
			// gaps under a minute are only stored; longer ones are reported
			if (duration < 60_000)
				preferences.totalDurationFgEvent = duration
			else
				onUserActive(elapsedRealtimeMs)
		}
	}


	companion object {
		/**
		 * One thread, so work scheduled here runs in order.
		 */
		val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())


		fun reportDuration(duration: Long) {

			Timber.tag("FgHelper").w("[GURU ENGAGEMENT] duration: $duration")

			// Each report uses up one daily sequence number.
			val sn = EventSink.nextDailySequence()
			val params = mapOf(
				"duration" to duration,
				"session_number" to sn,
			)

			// The same params go to both sinks.
			GuruAnalytics.getInstance().logEvent("guru_engagement", params = params, options = EventOptions(0))

			EventHandler.getInstance().trackEvent(AnalyticsCode.EVENT_FG, params)
		}
	}
}
