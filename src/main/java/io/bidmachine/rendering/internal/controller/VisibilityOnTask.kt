/*
 * When run, casts the target to VisibilityChanger and hands it to the controller's
 * changeVisibility with isVisible set to true. It also passes a ShowVisibilityTask for that
 * changer as the extended task.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.utils.VisibilityChanger

internal class VisibilityOnTask(
    private val target: Any,
    private val controller: RenderController
) : ExceptionAwareTask {

    override fun onRun() {
        val changer = target as VisibilityChanger
        controller.changeVisibility(
            changer,
            isVisible = true,
            extendedTask = ShowVisibilityTask(changer)
        )
    }
}
