/*
 * When run, tells the VisibilityChanger to hide by calling setVisibility with false.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.utils.VisibilityChanger

internal class VisibilityHideTask(private val changer: VisibilityChanger) : ExceptionAwareTask {

    override fun onRun() {
        changer.setVisibility(false)
    }
}
