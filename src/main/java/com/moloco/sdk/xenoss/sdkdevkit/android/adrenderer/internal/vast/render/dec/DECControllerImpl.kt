/*
 * Manages one companion display, tracking its display start and click-through and passing playback
 * calls on to a VastController. Display-start and click-through tracker lists live in an
 * EventTrackers instance and are fired at most once, because each list is set to null after it is
 * used. Display-start and click-through are also reported as DECEvents on a shared flow, while
 * companion events come from a CompanionRenderer. The CompanionRenderer and the VastController
 * share one main-thread scope, so destroy stops the coroutines of both.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdPlayerState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastDecData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CompanionDisplay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class DECControllerImpl(
    private val dec: VastDecData,
    config: RenderConfig?,
    index: Int,
    context: Context,
    customUserEventBuilderService: UserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler,
    private val linkHandler: LinkHandler
) : DECController {

    /**
     * This scope is shared with the CompanionRenderer and the VastController, and it runs every
     * launched emit on the main thread; after destroy cancels it, later launches do not run.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val companionRenderer = CompanionRenderer(index, scope)
    /**
     * Each tracker list is a new mutable copy of the list in dec, so nulling it after it fires
     * leaves dec unchanged.
     */
    private val eventTrackers = EventTrackers(
        customUserEventBuilderService = customUserEventBuilderService,
        clickThroughUrls = dec.clickThroughTrackers.toMutableList(),
        displayStartUrls = dec.displayStartTrackers.toMutableList(),
        skipUrls = dec.skipTrackers.toMutableList()
    )

    /**
     * This flow has no replay and no buffer, so emit suspends until current subscribers take the
     * event; when nothing is subscribed, the event is lost.
     */
    private val eventFlow = MutableSharedFlow<DECEvent>()

    /**
     * This exposes the same mutable instance rather than a read-only view, so outside code can
     * emit into it too.
     */
    val publicEventFlow: MutableSharedFlow<DECEvent> = eventFlow

    private val clickUrl = dec.clickUrl

    private val adPlayerState = AdPlayerState(dec.customEvents, dec.playTimeTracker, dec.visibilityTracker, dec.viewabilityTracker)

    /**
     * When config is null, all four arguments taken from it are null.
     */
    private val vastController = VastController(
        config?.vastModel,
        config?.viewabilityEvents,
        config?.clickThroughEvents,
        config?.skipEvents,
        scope,
        context,
        customUserEventBuilderService,
        externalLinkHandler,
        null,
        null
    )

    override fun onDisplayStarted() {
        // Display start trackers fire only once.
        eventTrackers.displayStartUrls?.let {
            eventTrackers.vastTracker.track(it)
            // Nulling the list makes later calls skip tracking; for example, a second
            // onDisplayStarted only emits DisplayStarted again.
            eventTrackers.displayStartUrls = null
        }
        // The emit is launched so this method does not suspend; DisplayStarted is emitted on every
        // call, not only the first.
        scope.launch {
            // Trigger when the companion ad is displayed.
            eventFlow.emit(DECEvent.DisplayStarted)
        }
    }

    override fun destroy() {
        // Cancels everything launched in the scope, including the CompanionRenderer's work.
        scope.cancel()
        // The scope is cancelled before the VastController is destroyed.
        vastController.destroy()
    }

    override fun onClickThrough(position: UserEventBuilderService.Event.Position) {
        // When dec has no click-through URL, the click does nothing: nothing is tracked, opened or
        // emitted.
        dec.clickThroughUrl?.let { url ->
            // Click-through trackers fire only once.
            eventTrackers.clickThroughUrls?.let {
                // The click is reported with the buttons currently recorded by the button tracker
                // and the position the caller gave.
                eventTrackers.vastTracker.trackClick(
                    it,
                    eventTrackers.buttonTracker.renderedButtons(),
                    eventTrackers.customUserEventBuilderService,
                    position
                )

                eventTrackers.clickThroughUrls = null
            }

            // The URL opens on every click, even after the trackers have been spent.
            linkHandler.openUrl(url)

            scope.launch {
                eventFlow.emit(DECEvent.ClickThrough)
            }
        }
    }

    override fun onButtonClicked(button: UserEventBuilderService.Event.Button) {
        // These two methods only update the shared button tracker, whose recorded buttons
        // onClickThrough later sends with the click.
        eventTrackers.buttonTracker.onButtonRendered(button)
    }

    override fun onButtonTypeClicked(buttonType: UserEventBuilderService.Event.Button.ButtonType) {
        eventTrackers.buttonTracker.onButtonUnRendered(buttonType)
    }

    override fun onPlaybackStopped() {
        vastController.onPlaybackStopped()
    }

    /**
     * These events come from the CompanionRenderer, not from eventFlow.
     */
    override fun getEvents(): SharedFlow<CompanionDisplay.CompanionEvent> {
        return companionRenderer.events
    }

    override fun reset() {
        companionRenderer.reset()
    }

    override fun resume() {
        vastController.resume()
    }
}
