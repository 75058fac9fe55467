/*
 * Tracks the current screen and how long it has been shown, and delivers a ScreenTransition to the
 * sink when the screen name changes. setScreen sets the screen and starts the timer without
 * emitting. onTransition adds the time since the timer started to any accumulated time, delivers
 * it, then restarts the timer. stack and hostStates record hosts by key, and migrateStandalone
 * drops the "__main__" host when it sits alone under one other host.
 */
package guru.core.analytics.impl

import android.os.SystemClock
import timber.log.Timber

class ScreenContextManager(
	val clock: Clock = ElapsedRealtimeClock,
	private val sink: ScreenMonitor,
) {
	data class ScreenTransition(
		val hostKey: String,
		val nativeScreen: String,
		val screenName: String,
		val fromScreen: String,
		val durationPrevious: Long,
	)

	data class HostDescriptor(
		val hostKey: String,
		val instanceId: String,
		val nativeScreen: String,
	)

	data class ScreenHostState(
		var instanceId: String,
		var nativeScreen: String,
		var externalScreen: String? = null,
	) {
		fun effectiveScreen(): String = externalScreen ?: nativeScreen
	}

	fun interface Clock {
		fun elapsedRealtime(): Long
	}

	data object ElapsedRealtimeClock : Clock {
		override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

		override fun toString(): String = "SystemClock"
	}

	val stack = mutableListOf<String>()
	val hostStates = linkedMapOf<String, ScreenHostState>()

	var currentScreen: String? = null
	var trackTime: Boolean = true
	var accumulatedDuration: Long = 0
	var transitionStart: Long? = null
	var emitted = false

	/**
	 * A key missing from hostStates prints null for both instance id and screen, e.g.
	 * "[__main__#null:null]".
	 */
	fun describeStack(): String = if (stack.isEmpty()) "[]" else stack.joinToString(
		prefix = "[", postfix = "]", transform = {
			val state = hostStates[it]
			"$it#${state?.instanceId}:${state?.effectiveScreen()}"
		})


	fun setScreen(screen: String?) {
		Timber.tag("ScreenMonitor").d("context.set screen=%s previousScreen=%s stack=%s", screen, currentScreen, describeStack())

		// For the same screen, the timer starts only if it is not already running, so an earlier
		// start time is kept; a null screen clears all timing.
		if (screen == currentScreen) {
			if (screen != null && trackTime && transitionStart == null) transitionStart = clock.elapsedRealtime()
			if (screen == null) {
				accumulatedDuration = 0
				transitionStart = null
			}

		} else {
			// For a new screen, any accumulated time is dropped, and the timer starts now unless
			// the screen is null or trackTime is off.
			currentScreen = screen
			accumulatedDuration = 0
			transitionStart = if (screen == null || !trackTime) null else clock.elapsedRealtime()
		}
	}


	fun onTransition(
		hostKey: String, nativeScreen: String, screenName: String,
	) {
		if (screenName == currentScreen) {
			Timber.tag("ScreenMonitor").d("transition.skipDuplicate hostKey=%s nativeScreen=%s screen=%s stack=%s", hostKey, nativeScreen, screenName, describeStack())
			return
		}

		val nowElapsedRealtimeMs = clock.elapsedRealtime()
		val fromScreen = currentScreen
		val transitionStartLocal = transitionStart

		// Example: transitionStart 10_000 and now 13_500 give 3_500. With no running timer the
		// value is 0, so only accumulatedDuration is reported.
		val durationPrevious =
			transitionStartLocal?.let { nowElapsedRealtimeMs - it } ?: 0
		val accumulated=  accumulatedDuration + durationPrevious

		Timber.tag("ScreenMonitor").d("transition.prepare hostKey=%s nativeScreen=%s screen=%s from_screen=%s duration_previous=%d stack=%s", hostKey, nativeScreen, screenName, fromScreen ?: "none", accumulated, describeStack())

		sink.deliverScreenTransition(
			ScreenTransition(
				hostKey = hostKey,
				nativeScreen = nativeScreen,
				screenName = screenName,
				fromScreen = fromScreen ?: "none",
				durationPrevious = accumulated,
			)
		)
		emitted = true
		currentScreen = screenName
		accumulatedDuration = 0
		// The next span starts at the same instant that closed this one, so no time falls between
		// two transitions.
		transitionStart = if (trackTime) nowElapsedRealtimeMs else null
	}

	fun migrateStandalone(hostKey: String, state: ScreenHostState, ownerExists: Boolean) {
		if (hostKey == "__main__") return
		if (ownerExists) return

		val main = hostStates["__main__"] ?: return
		// only when the main host sits alone beneath this host
		if (stack.lastIndexOf("__main__") != 0) return
		if (stack.size != 2 || stack.firstOrNull() != "__main__" || stack.last() != hostKey) return


		// The host inherits the main host's external screen only if it has none of its own.
		if (state.externalScreen == null) {
			main.externalScreen?.let { state.externalScreen = it }
		}
		// The stack check above leaves "__main__" at index 0, so this drops it and leaves the
		// migrated host alone.
		stack.removeAt(0)
		hostStates.remove("__main__")
		Timber.tag("ScreenMonitor").d("host.migrateStandalone hostKey=%s migratedExternal=%s stack=%s", hostKey, state.externalScreen, describeStack())
	}
}
