package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.Finishable

/**
 * Calls finish(); the cast throws if the target is not Finishable.
 */
internal class ControllerFinishTask(private val target: Any) : ExceptionAwareTask {

    override fun onRun() {
        (target as Finishable).finish()
    }
}
