/*
 * Holds the tracking state for one controller: three URL lists, a button tracker and a screen
 * monitor. The lists are nullable vars so the owner can mark a list as spent by setting it to
 * null. Each instance makes its own button tracker and monitor.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonTrackerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ScreenMonitor
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.createVastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

internal class EventTrackers(
    val customUserEventBuilderService: UserEventBuilderService,
    var clickThroughUrls: MutableList<String>?,
    var displayStartUrls: MutableList<String>?,
    var skipUrls: MutableList<String>?
) {
    /**
     * Created once per instance, so button records are not shared between controllers.
     */
    val buttonTracker: ButtonTracker = ButtonTrackerImpl()
    val vastTracker: ScreenMonitor = createVastTracker()
}
