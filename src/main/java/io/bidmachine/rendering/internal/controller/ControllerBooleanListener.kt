package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareCallback

class ControllerBooleanListener(private val controller: RenderController) : ExceptionAwareCallback {

    // The flag is not used; the active component is updated either way.
    fun setPlaybackState(isPlaying: Boolean) {
        // A null active component means nothing is updated.
        val video = controller.activeComponent()
        video?.update()
    }

    override fun onExecute(obj: Any?) {
        // The cast throws if obj is null or not a Boolean.
        setPlaybackState(obj as Boolean)
    }
}
