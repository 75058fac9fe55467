/*
 * Keeps the screen_name entry in the shared screen parameters in line with the current screen, and
 * logs screen transitions.
 */
package guru.core.analytics.impl

import guru.core.analytics.data.store.EventInfoStore
import timber.log.Timber

/**
 * Screen monitor
 *
 * Updates screen information in the shared event parameters, clears stale parameters
 */
class ScreenMonitor(
    private val contextSink: GuruAnalyticsImpl.DefaultCallbacks,
    private val transitionEmitter: Any
) {

    /**
     * The manager is given this monitor and a clock based on elapsed realtime.
     */
    val contextManager = ScreenContextManager(
        ScreenContextManager.ElapsedRealtimeClock,
        this
    )

    fun syncContext() {
        val screen = contextManager.currentScreen  // Get current screen
        Timber.tag("ScreenMonitor").d("context.sync screen=%s", screen)

        val currentParams = EventInfoStore.getScreenParams()
        // With no current screen, screen_name is dropped from a copy of the parameters, and the
        // other keys stay as they are.
        val filteredParams = if (screen == null) {
            currentParams.toMutableMap().apply {
                remove("screen_name")
            }.toMap()
        } else {
            // The map plus operator returns a new map with screen_name added or replaced; for
            // example, {a=1} with screen "home" becomes {a=1, screen_name=home}.
            currentParams + ("screen_name" to screen)
        }

        // Notify subscribers of updates
        EventInfoStore.screenParamsSubject.onNext(filteredParams)
    }

    fun deliverScreenTransition(transition: ScreenContextManager.ScreenTransition) {
        Timber.tag("ScreenMonitor").d("transition.deliver %s", transition)
    }
}
